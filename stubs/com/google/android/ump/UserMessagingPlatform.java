package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the consent platform's entry point, which no registry serves. Forms load at once.
 */
public class UserMessagingPlatform
{
    public interface OnConsentFormLoadSuccessListener
    {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener
    {
        void onConsentFormLoadFailure(FormError error);
    }

    public static ConsentInformation getConsentInformation(Context context)
    {
        return new ConsentInformation(context);
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success, OnConsentFormLoadFailureListener failure)
    {
        // Called before loadConsentForm returns; the real platform loads asynchronously and may
        // fail.
        success.onConsentFormLoadSuccess(new ConsentForm());
    }

    /**
     * Shows the form only while consent is required; otherwise the dismissal is reported at once.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener)
    {
        if (getConsentInformation(activity).getConsentStatus() == ConsentInformation.REQUIRED)
            new ConsentForm().show(activity, listener);
        else
            listener.onConsentFormDismissed(null);
    }
}
