package E0;

/**
 * Stand-in for the ad SDK's banner listener, which no registry serves. Each event is empty until
 * overridden: K0 clicked, e closed, f failed to load, k loaded, n opened.
 */
public abstract class d_2
{
    public void K0()
    {
    }

    public void e()
    {
    }

    public void f(l_2 error)
    {
    }

    public void k()
    {
    }

    public void n()
    {
    }
}
