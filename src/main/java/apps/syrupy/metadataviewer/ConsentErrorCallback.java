package apps.syrupy.metadataviewer;

import consent.ConsentError;
import consent.ConsentPlatform;

import android.app.Activity;

/**
 * A form that fails to load shows the same toast as a failed consent update.
 */
class ConsentErrorCallback implements ConsentPlatform.FormLoadFailureListener
{
    final Activity val$activity;

    ConsentErrorCallback(Activity activity)
    {
        val$activity = activity;
    }

    @Override
    public void onFormLoadFailed(ConsentError consentError)
    {
        ConsentHelper.showConsentError(val$activity);
    }
}
