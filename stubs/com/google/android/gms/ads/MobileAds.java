package com.google.android.gms.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import android.content.Context;

/**
 * Stand-in for the ad SDK's entry point, which no registry serves. Nothing is fetched: start-up
 * completes at once.
 */
public class MobileAds
{
    public static void initialize(Context context, OnInitializationCompleteListener listener)
    {
        // Runs before initialize returns; the SDK reports completion later, asynchronously.
        listener.onInitializationComplete(new InitializationStatus());
    }

    /**
     * The stand-in ads play no sound, so the volume is not used.
     */
    public static void setAppVolume(float volume)
    {
    }
}
