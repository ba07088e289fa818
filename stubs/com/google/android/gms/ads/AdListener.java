package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's banner listener, which no registry serves. Each event is empty until
 * overridden.
 */
public abstract class AdListener
{
    public void onAdClicked()
    {
    }

    public void onAdClosed()
    {
    }

    public void onAdFailedToLoad(LoadAdError error)
    {
    }

    public void onAdLoaded()
    {
    }

    public void onAdOpened()
    {
    }
}
