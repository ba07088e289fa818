package R0;

import adrequest.AdRequestInfo;

import E0.k_2;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial ad, which no registry serves. A load succeeds at once, and
 * showing reports the ad shown and then dismissed, as if the user closed it.
 */
public class a_2
{
    private k_2 callback;

    /**
     * Loads an ad and hands it to the callback.
     */
    public static void b(Context context, String adUnitId, AdRequestInfo request, b_2 loadCallback)
    {
        loadCallback.b(new a_2());
    }

    /**
     * Keeps the callback that hears the show events.
     */
    public void c(k_2 fullScreenCallback)
    {
        callback = fullScreenCallback;
    }

    /**
     * Shows the ad.
     */
    public void e(Activity activity)
    {
        if (callback != null)
        {
            callback.e();
            callback.b();
        }
    }
}
