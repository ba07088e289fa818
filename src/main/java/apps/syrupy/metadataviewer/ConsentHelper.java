/*
 * Turns Google UMP consent results into two stored integers, umpconsentvalue and eucookie, and
 * answers whether ads may be requested. requestConsentForm refreshes consent information, shows
 * the form if required and saves the status, while requestConsent shows the form through the two
 * callback classes without saving anything. Because isConsentRequired returns true, the allows
 * methods read only eucookie.
 */
package apps.syrupy.metadataviewer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Holds the ConsentInformation from the latest requestConsent or requestConsentForm. canRequestAds stays
 * false until one of them has run.
 */
public abstract class ConsentHelper
{
    private static ConsentInformation consentInfo;

    private static int getEuCookieValue(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("eucookie", 0);
    }

    private static ConsentRequestParameters createConsentRequestParams(Activity activity)
    {
        // The activity is not used; the parameters only mark the user as not under the age of
        // consent.
        return new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
    }

    /**
     * Builds a default request with no consent extras; the context is not used.
     */
    public static AdRequest createAdRequest(Context context)
    {
        AdRequest.Builder builder = new AdRequest.Builder();

        return builder.build();
    }

    private static int getUmpConsentValue(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("umpconsentvalue", 0);
    }

    /**
     * eucookie 2 allows non-personalized ads, 1 allows personalized ads, and 0, the default,
     * allows neither.
     */
    private static boolean isEuCookieOptOut(Context context)
    {
        return getEuCookieValue(context) == 2;
    }

    private static boolean isEuCookieOptIn(Context context)
    {
        return getEuCookieValue(context) == 1;
    }

    /**
     * Checks run in this order: no consent information yet, UMP refusing ads, nine or more clicks
     * in the current window, then the stored eucookie value. Failing any of them gives false.
     */
    public static boolean canRequestAds(Context context)
    {
        if ( consentInfo == null )
            return false;

        if (!consentInfo.canRequestAds() )
            return false;

        if ( !AdClickLimiter.isBelowClickLimit(context) )
            return false;

        return  allowsPersonalizedAds(context) || allowsNonPersonalizedAds(context);
    }

    public static boolean allowsNonPersonalizedAds(Context context)
    {
        return !isConsentRequired(context) || isEuCookieOptOut(context);
    }

    public static boolean allowsPersonalizedAds(Context context)
    {
        return !isConsentRequired(context) || isEuCookieOptIn(context);
    }

    /**
     * True unless the saved UMP status is 1, including when nothing was saved and the default 0 is
     * read.
     */
    public static boolean needsConsentForm(Context context)
    {
        return getUmpConsentValue(context) != 1;
    }

    private static void setEuCookieValue(Context context, int value)
    {
        // Other values are ignored and leave the stored value as it was.
        if (value == 0 || value == 1 || value == 2)
        {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putInt("eucookie", value);
            editor.commit();
        }
        else
            return;
    }

    private static void setUmpConsentValue(Context context, int value)
    {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt("umpconsentvalue", value);
        // apply writes in the background, unlike the commit used for eucookie.
        editor.apply();
    }

    /**
     * Sets consentInfo before the update completes. On success the form is loaded and shown
     * through ConsentFormCallback; an update or load failure shows the error toast. The status is
     * not saved here.
     */
    public static void requestConsent(final Activity activity, final ConsentForm.OnConsentFormDismissedListener callback)
    {
        (consentInfo = UserMessagingPlatform.getConsentInformation(activity)).requestConsentInfoUpdate(activity, createConsentRequestParams(activity),
                () -> UserMessagingPlatform.loadConsentForm(activity, new ConsentFormCallback(activity, callback), new ConsentErrorCallback(activity))
                , consentError -> showConsentError(activity));
    }

    public static void requestConsentForm(final Activity activity, final ConsentForm.OnConsentFormDismissedListener callback, final ConsentInformation.OnConsentInfoUpdateFailureListener errorCallback)
    {
        (consentInfo = UserMessagingPlatform.getConsentInformation(activity)).requestConsentInfoUpdate(activity, createConsentRequestParams(activity),
                () ->   {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, callback);
                    // Runs right after the form request starts, not in the dismissal callback, so
                    // it stores the status known at that moment.
                    saveConsentStatus(activity);
                }
                , errorCallback);
    }

    public static void showConsentError(Activity activity)
    {
        Toast.makeText(activity, activity.getText(R.string.consent_not_shown), Toast.LENGTH_LONG).show();
    }

    public static void saveConsentStatus(Activity activity)
    {
        if ( consentInfo != null )
        {
            ConsentHelper.setUmpConsentValue(activity, consentInfo.getConsentStatus());
            // E.g. status 3 stores eucookie 1 and allows personalized ads, while status 2 stores
            // 0, so both allows methods return false and initAds and canRequestAds stop.
            if (consentInfo.getConsentStatus() == 1 || consentInfo.getConsentStatus() == 3)
                ConsentHelper.setEuCookieValue(activity, 1); // allows personalized ads.
            else
                ConsentHelper.setEuCookieValue(activity, 0); // allow none.
        }
    }

    static boolean isConsentRequired(Context context)
    {
        return true;
    }
}
