package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's full-screen ad callback, which no registry serves. Each event is empty
 * until overridden.
 */
public abstract class FullScreenContentCallback
{
    public void onAdClicked()
    {
    }

    public void onAdDismissedFullScreenContent()
    {
    }

    public void onAdFailedToShowFullScreenContent(AdError error)
    {
    }

    public void onAdShowedFullScreenContent()
    {
    }
}
