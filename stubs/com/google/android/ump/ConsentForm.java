package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for the consent platform's form, which no registry serves. Showing it stands for the
 * user giving consent: the status becomes obtained and the dismissal is reported with no error.
 */
public class ConsentForm
{
    public interface OnConsentFormDismissedListener
    {
        void onConsentFormDismissed(FormError error);
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener)
    {
        UserMessagingPlatform.getConsentInformation(activity).setStatus(ConsentInformation.OBTAINED);
        // Called before show returns; the real form waits for the user.
        listener.onConsentFormDismissed(null);
    }
}
