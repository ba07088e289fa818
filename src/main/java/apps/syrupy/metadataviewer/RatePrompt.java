/*
 * Drives the rating flow from shared preferences. maybeShowRatePrompt acts only while AppAdsHelper
 * reports the prompt as due, and picks the feedback question or the reminder by the nr_s flag. Any
 * button answer ends the prompt for good through AppAdsHelper.endRatePrompt, which also opens the
 * interstitial gate. Cancelling the feedback or rate dialog instead resets the completion count,
 * so the prompt comes back after seven more completions.
 */
package apps.syrupy.metadataviewer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Feedback question first, then the rate dialog. Once the feedback flag is set, the reminder
 * dialog is shown instead.
 */
abstract class RatePrompt
{
    /**
     * Both buttons set the feedback flag, so later prompts go to the reminder dialog. Yes then
     * opens the rate dialog, which must itself be answered before the prompt ends; No ends it at
     * once.
     */
    static void showFeedbackDialog(final Activity activity)
    {
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(activity);
        alertDialog.setTitle(R.string.enjoy_synth_question);
        alertDialog.setMessage(R.string.enjoy_synth_message);
        alertDialog.setPositiveButton(R.string.btn_yes, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                setFeedbackAnswered(activity, true);
                showRateDialog(activity);
            }
        });

        alertDialog.setNegativeButton(R.string.btn_no, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                setFeedbackAnswered(activity, true);
                onRateDismissed(activity);
                Toast.makeText(activity, R.string.thanks_feedback, Toast.LENGTH_LONG).show();
            }
        });

        alertDialog.setCancelable(true); // cancelable.

        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                // The feedback flag stays unset, so the same question is asked again next time.
                AppAdsHelper.resetCompletionCount(activity);
            }
        });

        alertDialog.create().show();
    }

    static void showRateDialog(final Activity activity)
    {
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(activity);
        alertDialog.setTitle(R.string.rate_prompt);
        alertDialog.setMessage(R.string.rate_prompt_message);
        // Rating ends the prompt before the store opens, so the prompt stays ended even if
        // starting the store throws.
        alertDialog.setPositiveButton(R.string.btn_rate, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                onRateConfirmed(activity);
                openPlayStore(activity);
            }
        });
        alertDialog.setNegativeButton(R.string.rate_prompt_btn_no, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                onRateDismissed(activity);
            }
        });
        // Back presses and outside touches do not close this dialog, so one of its two buttons
        // must be chosen.
        alertDialog.setCancelable(false);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                AppAdsHelper.resetCompletionCount(activity);
            }
        });

        alertDialog.create().show();
    }

    static void showRateReminderDialog(final Activity activity)
    {
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(activity);
        alertDialog.setTitle(R.string.rate_reminder_prompt);
        alertDialog.setMessage(R.string.rate_reminder_prompt_message);
        alertDialog.setPositiveButton(R.string.rate_reminder_btn_rate, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                onRateConfirmed(activity);
                openPlayStore(activity);
            }
        });
        alertDialog.setNegativeButton(R.string.later, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                onRateDismissed(activity);
            }
        });

        alertDialog.setCancelable(true); // cancelable.

        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                // Unlike the other two dialogs, cancelling here counts as a dismissal and ends the
                // prompt.
                onRateDismissed(activity);
            }
        });

        alertDialog.create().show();
    }

    /**
     * Confirming and dismissing both store the MAX_VALUE marker, which makes isRatePromptDue false
     * and stops further prompts.
     */
    static void onRateConfirmed(Activity activity)
    {
        AppAdsHelper.endRatePrompt(activity);
    }

    static void onRateDismissed(Activity activity)
    {
        AppAdsHelper.endRatePrompt(activity);
    }

    /**
     * Opens this app's store listing by package name.
     */
    static void openPlayStore(Activity activity)
    {
        final String packageNameStr = activity.getPackageName();
        Uri marketUri = Uri.parse("market://details?id=" + packageNameStr);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        // The store opens in its own task and is not kept in this task's history.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try
        {
            activity.startActivity(marketIntent);
        } catch (ActivityNotFoundException ex)
        {
            // Without an app that handles market URIs, the same listing opens as a web page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageNameStr)));
        }
    }

    /**
     * Read by maybeShowRatePrompt to choose between the feedback question and the reminder.
     */
    static boolean isFeedbackAnswered(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("nr_s", false);
    }

    static void setFeedbackAnswered(Context context, boolean answered)
    {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        editor.putBoolean("nr_s", answered);

        // apply writes in the background, but the in-memory preferences already hold the new
        // value.
        editor.apply();
    }

    /**
     * Prompts only while isRatePromptDue holds: from the seventh completion until an answer stores
     * MAX_VALUE.
     */
    static void maybeShowRatePrompt(Activity activity)
    {
        if ( !AppAdsHelper.isRatePromptDue(activity) )
            return;

        // E.g. after a cancelled feedback dialog and seven new completions, the flag is still
        // false and the question is shown again.
        if ( !isFeedbackAnswered(activity) )
            showFeedbackDialog(activity);
        else
            showRateReminderDialog(activity);
    }
}
