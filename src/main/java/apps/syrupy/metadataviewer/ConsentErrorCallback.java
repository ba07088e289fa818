/*
 * Listener for a failed consent form load; it shows the consent error toast in the activity it was
 * built with.
 */
package apps.syrupy.metadataviewer;

import android.app.Activity;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

class ConsentErrorCallback implements UserMessagingPlatform.OnConsentFormLoadFailureListener
{
    final Activity activity;

    ConsentErrorCallback(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError)
    {
        ConsentHelper.showConsentError(activity);
    }
}
