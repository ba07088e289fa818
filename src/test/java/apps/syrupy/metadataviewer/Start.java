/*
 * Launches MainActivity once under Robolectric, as the launcher would or, with the images
 * property, as a gallery share of those files. It then prints the showing AlertDialog's title,
 * message and buttons, or the main screen's two buttons when no dialog is up.
 */
package apps.syrupy.metadataviewer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * The host's part of a start, under Robolectric: `mvn -q test -Dtest=Start` launches MainActivity
 * as the launcher does; with -Dimages=a.jpg,b.jpg it launches it as a gallery's share would, one
 * file as ACTION_SEND and several as ACTION_SEND_MULTIPLE. It prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Test
    public void start()
    {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // An unset or empty images property keeps the launcher intent.
        String images = System.getProperty("images", "");
        if (!images.isEmpty())
        {
            Robolectric.setupContentProvider(ImageProvider.class, ImageProvider.AUTHORITY);
            ArrayList<Uri> uris = new ArrayList<>();
            // Each comma-separated path becomes an ImageProvider URI of its absolute path, so a
            // relative path resolves against the working directory; the provider is registered
            // only on this branch.
            for (String path : images.split(","))
                uris.add(ImageProvider.uriFor(new File(path)));
            if (uris.size() == 1)
                intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0));
            else
                intent = new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            intent.setType("image/*");
        }

        // setup() runs the activity to resumed, and idling the main looper lets posted work finish
        // before anything is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is looked at, and only if it is an appcompat AlertDialog still
        // showing; otherwise the main screen is printed.
        if (dialog instanceof AlertDialog && dialog.isShowing())
        {
            AlertDialog alert = (AlertDialog) dialog;
            System.out.println("Dialog: " + ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
            System.out.println(((TextView) alert.findViewById(android.R.id.message)).getText());
            for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL})
                printButton(alert.getButton(which));
        }
        else
        {
            System.out.println("Main screen");
            printButton(activity.galleryButton);
            printButton(activity.fileButton);
        }
    }

    private static void printButton(Button button)
    {
        // Null or hidden buttons are skipped, so a dialog prints only the buttons it shows; a
        // disabled one is marked.
        if (button != null && button.isShown())
            System.out.println("[" + button.getText() + "]" + (button.isEnabled() ? "" : " (disabled)"));
    }
}
