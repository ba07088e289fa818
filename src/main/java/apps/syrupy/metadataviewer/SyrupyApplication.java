package apps.syrupy.metadataviewer;

/**
 * Adds nothing of its own; all behaviour comes from BaseApplication.
 */
public class SyrupyApplication extends appbase.BaseApplication
{
}
