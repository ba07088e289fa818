package consent;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the consent platform's entry point, which no registry serves. Forms load at once.
 */
public class ConsentPlatform
{
    public interface FormLoadListener
    {
        void onFormLoaded(ConsentPrompt form);
    }

    public interface FormLoadFailureListener
    {
        void onFormLoadFailed(ConsentError error);
    }

    public static ConsentInfo getConsentInfo(Context context)
    {
        return new ConsentInfo(context);
    }

    public static void loadForm(Context context, FormLoadListener success, FormLoadFailureListener failure)
    {
        success.onFormLoaded(new ConsentPrompt());
    }

    /**
     * Shows the form only while consent is required; otherwise the dismissal is reported at once.
     */
    public static void loadAndShowFormIfRequired(Activity activity, ConsentPrompt.DismissListener listener)
    {
        if (getConsentInfo(activity).getStatus() == ConsentInfo.REQUIRED)
            new ConsentPrompt().show(activity, listener);
        else
            listener.onDismissed(null);
    }
}
