package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the ad SDK's interstitial load callback, which no registry serves.
 */
public abstract class InterstitialAdLoadCallback
{
    public void onAdFailedToLoad(LoadAdError error)
    {
    }

    public void onAdLoaded(InterstitialAd ad)
    {
    }
}
