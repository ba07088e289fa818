package consent;

import android.app.Activity;

/**
 * Stand-in for the consent platform's form, which no registry serves. Showing it stands for the
 * user giving consent: the status becomes obtained and the dismissal is reported with no error.
 */
public class ConsentPrompt
{
    public interface DismissListener
    {
        void onDismissed(ConsentError error);
    }

    public void show(Activity activity, DismissListener listener)
    {
        ConsentPlatform.getConsentInfo(activity).setStatus(ConsentInfo.OBTAINED);
        listener.onDismissed(null);
    }
}
