package E0;

/**
 * Stand-in for the ad SDK's full-screen ad callback, which no registry serves. Each event is empty
 * until overridden: a clicked, b dismissed, c failed to show, e shown.
 */
public abstract class k_2
{
    public void a()
    {
    }

    public void b()
    {
    }

    public void c(b_2 error)
    {
    }

    public void e()
    {
    }
}
