/*
 * Listener for a loaded consent form; it shows the form at once over the stored activity and
 * passes the dismissal listener through to it.
 */
package apps.syrupy.metadataviewer;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

class ConsentFormCallback implements UserMessagingPlatform.OnConsentFormLoadSuccessListener
{
    final Activity activity;
    final ConsentForm.OnConsentFormDismissedListener callback;

    ConsentFormCallback(Activity activity, ConsentForm.OnConsentFormDismissedListener callback)
    {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm)
    {
        consentForm.show(activity, callback);
    }
}
