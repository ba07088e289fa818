package apps.syrupy.metadataviewer;

import consent.ConsentPlatform;
import consent.ConsentPrompt;

import android.app.Activity;

/**
 * Shows the loaded form on the activity given at creation and passes its dismissal to the stored
 * callback.
 */
class ConsentFormCallback implements ConsentPlatform.FormLoadListener
{
    final Activity val$activity;
    final ConsentPrompt.DismissListener val$callback;

    ConsentFormCallback(Activity activity, ConsentPrompt.DismissListener callback)
    {
        val$activity = activity;
        val$callback = callback;
    }

    @Override
    public void onFormLoaded(ConsentPrompt consentForm)
    {
        consentForm.show(val$activity, val$callback);
    }
}
