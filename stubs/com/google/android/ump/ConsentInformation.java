package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the consent platform's consent information, which no registry serves. The status is
 * kept in the app's own preferences file "consent": 0 unknown, 1 not required, 2 required (the
 * start) or 3 obtained. An update asks no server and always succeeds.
 */
public class ConsentInformation
{
    static final int REQUIRED = 2;
    static final int OBTAINED = 3;

    private final Context context;

    ConsentInformation(Context context)
    {
        this.context = context.getApplicationContext();
    }

    public interface OnConsentInfoUpdateSuccessListener
    {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener
    {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters request, OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure)
    {
        // Calls back before returning, ignoring the request; the real update is asynchronous.
        success.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus()
    {
        // Starts at required; the real platform reports unknown (0) until an update succeeds.
        return context.getSharedPreferences("consent", Context.MODE_PRIVATE).getInt("status", REQUIRED);
    }

    void setStatus(int status)
    {
        context.getSharedPreferences("consent", Context.MODE_PRIVATE).edit().putInt("status", status).apply();
    }

    /**
     * Ads may be requested once consent is not required or has been obtained.
     */
    public boolean canRequestAds()
    {
        return getConsentStatus() == 1 || getConsentStatus() == OBTAINED;
    }
}
