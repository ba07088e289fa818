package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's load error, which no registry serves; getCode() gives its code.
 */
public class LoadAdError extends AdError
{
    public LoadAdError(int code)
    {
        super(code);
    }
}
