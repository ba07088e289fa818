package R0;

import E0.l_2;

/**
 * Stand-in for the ad SDK's interstitial load callback, which no registry serves: a failed, b
 * loaded with the ad.
 */
public abstract class b_2
{
    public void a(l_2 error)
    {
    }

    public void b(Object ad)
    {
    }
}
