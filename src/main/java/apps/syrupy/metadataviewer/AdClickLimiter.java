/*
 * Counts ad clicks in shared preferences within a window of 86400 seconds that starts at the
 * stored interval time. Every read goes through getClickCount, which resets the count and starts a
 * new window once the stored time is more than a day old or lies in the future. isBelowClickLimit
 * allows counts 0 to 8.
 */
package apps.syrupy.metadataviewer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

abstract class AdClickLimiter
{
    static long getNowSeconds()
    {
        return System.currentTimeMillis() / 1000L;
    }

    static long getLastIntervalTime(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong("adlim_lastinterval", 0);
    }

    static int getClickCount(Context context)
    {
        // E.g. with the window starting at 1000, now 87400 is still inside (1000 >= 1000), while
        // at 87401 the count resets.
        if ( (getLastIntervalTime(context) >= getNowSeconds() - (24*60*60)) && (getNowSeconds() >= getLastIntervalTime(context)) )
            return PreferenceManager.getDefaultSharedPreferences(context).getInt("adlim_clks", 0);

        resetClickCount(context);
        startNewInterval(context);
        return 0;
    }

    static void resetClickCount(Context context)
    {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        editor.putInt("adlim_clks", 0);

        editor.commit();
    }

    static void startNewInterval(Context context)
    {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        editor.putLong("adlim_lastinterval", getNowSeconds());

        editor.commit();
    }

    static void incrementClickCount(Context context)
    {
        // Read through getClickCount, so a click after the window expires counts as 1 in a fresh
        // window.
        int newCount = getClickCount(context) + 1;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt("adlim_clks", newCount);
        editor.commit();
    }

    static boolean isBelowClickLimit(Context context)
    {
        return getClickCount(context) < 9;
    }

    static void registerClick(Context context)
    {
        incrementClickCount(context);
    }
}
