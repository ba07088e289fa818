package apps.syrupy.metadataviewer;

/**
 * Adds nothing of its own; all behaviour comes from Application.
 */
public class SyrupyApplication extends android.app.Application
{
}
