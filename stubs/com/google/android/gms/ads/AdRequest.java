package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request, which no registry serves. It carries nothing, since the
 * stand-in ads are not fetched from anywhere.
 */
public class AdRequest
{
    /**
     * This Builder has no setters, unlike the SDK's.
     */
    public static class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
