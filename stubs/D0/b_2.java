package D0;

import android.app.Activity;

/**
 * Stand-in for a window set-up call of a library that is not served and not named: it leaves the
 * activity as it is.
 */
public class b_2
{
    public static void b(Activity activity)
    {
    }
}
