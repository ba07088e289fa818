package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial ad, which no registry serves. A load succeeds at once, and
 * showing reports the ad shown and then dismissed, as if the user closed it.
 */
public class InterstitialAd
{
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback)
    {
        // Called before load returns; the SDK loads asynchronously and may fail.
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenCallback)
    {
        callback = fullScreenCallback;
    }

    public void show(Activity activity)
    {
        if (callback != null)
        {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
