package D0;

import android.app.Activity;
import android.view.Window;

/**
 * Stand-in for a window set-up call of a library that is not served and not named: it leaves the
 * window as it is.
 */
public class i_2
{
    public static void b(Activity activity, Window window)
    {
    }
}
