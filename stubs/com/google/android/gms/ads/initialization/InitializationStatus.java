package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ad SDK's initialization status, which no registry serves. The app only checks
 * that one is handed over.
 */
public class InitializationStatus
{
}
