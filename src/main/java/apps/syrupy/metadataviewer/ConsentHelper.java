package apps.syrupy.metadataviewer;

import consent.ConsentInfo;
import consent.ConsentPlatform;
import consent.ConsentPrompt;
import consent.ConsentRequest;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;

/**
 * Holds the ConsentInfo from the latest requestConsent or requestConsentForm. canRequestAds stays
 * false until one of them has run.
 */
public abstract class ConsentHelper
{
    private static ConsentInfo consentInfo;

    private static int getEuCookieValue(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("eucookie", 0);
    }

    private static ConsentRequest createConsentRequestParams(Activity activity)
    {
        return new ConsentRequest.Builder().setTagForUnderAge(false).build();
    }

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
     * Stored eucookie 1 allows personalized ads and 2 non-personalized. The default 0 allows
     * neither while consent is required.
     */
    private static boolean isEuCookieOptOut(Context context)
    {
        return getEuCookieValue(context) == 2;
    }

    private static boolean isEuCookieOptIn(Context context)
    {
        return getEuCookieValue(context) == 1;
    }

    public static boolean canRequestAds(Context context)
    {
        if ( consentInfo == null )
            return false;

        if (!consentInfo.isAdRequestAllowed() )
            return false;

        // Nine clicks in the current 24-hour window stop every ad request.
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

    public static boolean needsConsentForm(Context context)
    {
        // Any stored status other than 1, including the default 0, asks for the form.
        return getUmpConsentValue(context) != 1;
    }

    private static void setEuCookieValue(Context context, int value)
    {
        // Values outside 0 to 2 are ignored and the previous value is kept.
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
        editor.apply();
    }

    /**
     * Refreshes consent info, then loads and shows the form. Update and load failures both show
     * the same toast, and this path does not save the status.
     */
    public static void requestConsent(final Activity activity, final ConsentPrompt.DismissListener callback)
    {
        (consentInfo = ConsentPlatform.getConsentInfo(activity)).requestUpdate(activity, createConsentRequestParams(activity),
                () -> ConsentPlatform.loadForm(activity, new ConsentFormCallback(activity, callback), new ConsentErrorCallback(activity))
                , consentError -> showConsentError(activity));
    }

    public static void requestConsentForm(final Activity activity, final ConsentPrompt.DismissListener callback, final ConsentInfo.UpdateFailureListener errorCallback)
    {
        (consentInfo = ConsentPlatform.getConsentInfo(activity)).requestUpdate(activity, createConsentRequestParams(activity),
                () ->   {
                    ConsentPlatform.loadAndShowFormIfRequired(activity, callback);
                    // Saved in the update callback once loadAndShowFormIfRequired has returned.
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
            // The raw status is stored first, since needsConsentForm compares against it.
            ConsentHelper.setUmpConsentValue(activity, consentInfo.getStatus());
            if (consentInfo.getStatus() == 1 || consentInfo.getStatus() == 3)
                ConsentHelper.setEuCookieValue(activity, 1); // allows personalized ads.
            else
                ConsentHelper.setEuCookieValue(activity, 0); // allow none.
        }
    }

    /**
     * Always true, so the allows methods depend only on the stored eucookie value.
     */
    static boolean isConsentRequired(Context context)
    {
        return true;
    }
}
