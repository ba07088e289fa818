package adsinit;

/**
 * Stand-in for the ad SDK's initialization callback, which no registry serves.
 */
public interface InitializationListener
{
    void onInitialized(InitializationState status);
}
