package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad error, which no registry serves; getCode() gives its code.
 */
public class AdError
{
    private final int code;

    /**
     * The SDK's constructor also takes a message and a domain.
     */
    public AdError(int code)
    {
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }
}
