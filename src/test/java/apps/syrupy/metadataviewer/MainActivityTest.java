/*
 * Runs MainActivity under Robolectric through launcher and share intents, picker results, and
 * clicks on its buttons, menu and dialog buttons, then reads the dialogs, toasts, started intents
 * and stored preferences back from the shadows. Images are small JPEGs written to a temporary
 * folder with chosen EXIF tags and served as content URIs by ImageProvider, which is registered
 * before each test. Helpers build and start the activity, idle the main looper so posted work
 * finishes, and take the latest showing dialog apart by its title, message and buttons.
 */
package apps.syrupy.metadataviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Menu;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Drives MainActivity as the manifest and layout join it: launches, clicks on its views and menu,
 * picker results handed back, and the dialogs and intents read back from the shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp()
    {
        context = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Every test's image URIs use the images authority, so the provider must be set up before
        // any activity reads them.
        Robolectric.setupContentProvider(ImageProvider.class, ImageProvider.AUTHORITY);
    }

    /** A small JPEG with the given EXIF tags, as name/value pairs. */
    private Uri jpeg(String name, String... tags) throws Exception
    {
        File file = folder.newFile(name);
        try (OutputStream out = new FileOutputStream(file))
        {
            // An 8x8 bitmap compressed as JPEG gives ExifInterface a real JPEG to write into; tags
            // come as name, value pairs, so an odd count would throw at tags[i + 1].
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        for (int i = 0; i < tags.length; i += 2)
            exif.setAttribute(tags[i], tags[i + 1]);
        exif.saveAttributes();
        // The returned URI goes through ImageProvider, so the activity reads the file as a shared
        // content URI, not by path.
        return ImageProvider.uriFor(file);
    }

    private Uri tagged(String name) throws Exception
    {
        // The GPS degrees, minutes and seconds 51/1,30/1,0/1 N give 51 + 30/60 = 51.5, and
        // 0/1,15/1,0/1 W give -(15/60) = -0.25, the values the report and maps tests expect.
        return jpeg(name, "Make", "Acme", "Model", "X100", "DateTimeOriginal", "2024:05:06 07:08:09",
                "ExposureProgram", "3", "Flash", "89", "GPSLatitude", "51/1,30/1,0/1", "GPSLatitudeRef", "N",
                "GPSLongitude", "0/1,15/1,0/1", "GPSLongitudeRef", "W");
    }

    private ActivityController<MainActivity> controller(Intent intent)
    {
        // setup() takes the activity through create, start and resume to visible, and idling the
        // main looper then runs work posted during those steps.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private MainActivity launch()
    {
        return controller(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).get();
    }

    private MainActivity share(Uri... uris)
    {
        // One URI goes as ACTION_SEND with a single stream extra; none or several go as
        // ACTION_SEND_MULTIPLE with a list.
        Intent intent = uris.length == 1
                ? new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
                : new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(uris)));
        return controller(intent.setType("image/*")).get();
    }

    private static AlertDialog dialog()
    {
        // Fails unless the latest dialog exists and is showing; the cast assumes an appcompat
        // AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    private static String title(AlertDialog dialog)
    {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static String message(AlertDialog dialog)
    {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void click(AlertDialog dialog, int which)
    {
        // Idling after the click lets any dialog or intent the button posts appear before the test
        // reads it.
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent chosen(Intent chooser)
    {
        // Each picker and share is wrapped in a chooser; this checks the wrapper and returns the
        // intent inside it.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void launchEnablesButtonsAndMenuAndRequestsBannerOnceConsentIsGiven()
    {
        // The activity is created and started but not resumed: a tap on the stub banner counts
        // only after loadAd, so no click is stored yet.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.adView).performClick();
        assertEquals(0, prefs.getInt("adlim_clks", 0));

        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.galleryButton.isEnabled());
        assertTrue(activity.fileButton.isEnabled());
        // A PopupMenu only supplies an empty Menu to inflate the options into.
        Menu menu = new PopupMenu(activity, activity.galleryButton).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(2, menu.size());
        assertNotNull(menu.findItem(R.id.action_privacy_options));
        assertNotNull(menu.findItem(R.id.action_share_app));
        // The consent form's path saved the status, and the banner loaded: a tap counts as a click.
        assertEquals(3, prefs.getInt("umpconsentvalue", 0));
        assertEquals(1, prefs.getInt("eucookie", 0));
        activity.findViewById(R.id.adView).performClick();
        assertEquals(1, prefs.getInt("adlim_clks", 0));
    }

    @Test
    public void pickButtonsOpenThePickerWhoseResultsShowTheReport() throws Exception
    {
        MainActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        // Both buttons start the same chooser, with request code 0, around an ACTION_OPEN_DOCUMENT
        // for images that allows several picks.
        for (Button button : new Button[] {activity.galleryButton, activity.fileButton})
        {
            button.performClick();
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            assertEquals(0, started.requestCode);
            Intent picker = chosen(started.intent);
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
            assertEquals("image/*", picker.getType());
            assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        }

        activity.galleryButton.performClick();
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        // A single result in the data field gives a report without the file-name heading.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tagged("one.jpg")));
        assertTrue(message(dialog()).contains("Make: Acme"));
        assertFalse(message(dialog()).contains("one.jpg"));

        // Two items in ClipData give a report with each file's name as a heading line.
        ClipData clip = ClipData.newRawUri("", tagged("a.jpg"));
        clip.addItem(new ClipData.Item(tagged("b.jpg")));
        Intent result = new Intent();
        result.setClipData(clip);
        shadow.receiveResult(picker, Activity.RESULT_OK, result);
        String text = message(dialog());
        assertTrue(text, text.startsWith("a.jpg\n") && text.contains("\nb.jpg\n"));
    }

    @Test
    public void reportOfOneImageShowsItsTagsAndTheMapsButton() throws Exception
    {
        // One image: the title, each expected line ending in a newline, the EXIF date shown with
        // dashes, and three buttons, Maps among them.
        share(tagged("photo.jpg"));
        AlertDialog dialog = dialog();
        assertEquals("Image metadata", title(dialog));
        String text = message(dialog);
        for (String line : new String[] {"Make: Acme", "Model: X100", "Date taken: 2024-05-06 07:08:09",
                "Exposure program: Aperture priority", "Flash: Off, Auto, On", "Latitude: 51.5", "Longitude: -0.25"})
            assertTrue(text, text.contains(line + "\n"));
        assertEquals("Maps", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Another", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Share", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());

        // A stream that reports none of its bytes as available is still read whole.
        Uri uri = tagged("stream.jpg");
        byte[] bytes = Files.readAllBytes(new File(uri.getPath()).toPath());
        // The stream supplier replaces the provider's file for this URI, and available() returning
        // 0 checks that the reader does not size its buffer by it.
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes)
        {
            @Override
            public synchronized int available()
            {
                return 0;
            }
        });
        share(uri);
        assertTrue(message(dialog()).contains("Make: Acme\n"));

        // A file that cannot be read: the notice alone.
        share(ImageProvider.uriFor(new File(folder.getRoot(), "missing.jpg")));
        // ImageProvider.openFile throws FileNotFoundException for the missing file, and the report
        // then holds only the notice.
        assertEquals("No metadata is available for this image.\n", message(dialog()));
    }

    @Test
    public void sharedImageWithoutStreamShowsToastAndNoDialog()
    {
        // ACTION_SEND with no stream extra yields the toast, and no dialog is shown at all.
        controller(new Intent(Intent.ACTION_SEND).setType("image/*"));
        assertEquals("No images were received.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void severalSharedImagesShowOneSectionEachAndNoMapsButton() throws Exception
    {
        share(tagged("first.jpg"), tagged("second.jpg"));
        AlertDialog dialog = dialog();
        String text = message(dialog);
        // Each section starts with its file name, and sections are split by a blank line.
        assertTrue(text, text.startsWith("first.jpg\nDate and time"));
        assertTrue(text, text.contains("\n\nsecond.jpg\nDate and time"));
        // Counts occurrences by splitting; this works since the text goes on after the last match,
        // so no trailing empty piece is dropped.
        assertEquals(2, text.split("Make: Acme").length - 1);
        // The Maps button is hidden when the report covers several images.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());

        // An empty stream list gives the toast and leaves the earlier dialog as the latest, so no
        // new one opens.
        controller(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<Uri>()));
        assertEquals("No images were received.", ShadowToast.getTextOfLatestToast());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void reportValuesFollowTheFlashFlagsAndResolutionUnits() throws Exception
    {
        // Five files vary Flash and the resolution tags; only four Flash lines appear, so one of
        // these values is left out of the report.
        share(jpeg("f0.jpg", "Flash", "0"), jpeg("f8.jpg", "Flash", "8"),
                jpeg("f16.jpg", "Flash", "16", "ResolutionUnit", "3", "XResolution", "40/1",
                        "FocalPlaneResolutionUnit", "3", "FocalPlaneXResolution", "100/1"),
                jpeg("f31.jpg", "Flash", "31", "ResolutionUnit", "1", "XResolution", "7/1",
                        "FocalPlaneXResolution", "300/1"),
                jpeg("f38.jpg", "Flash", "38", "ResolutionUnit", "2", "XResolution", "72/1"));
        String text = message(dialog());
        assertEquals(4, text.split("Flash: ").length - 1);
        assertTrue(text, text.contains("f8.jpg\nFlash: Forced\n"));
        assertTrue(text, text.contains("f16.jpg\nFlash: Suppressed\n"));
        assertTrue(text, text.contains("Flash: Auto, No mode, On\n"));
        assertTrue(text, text.contains("Flash: Return not detected, No mode\n"));
        // ResolutionUnit 3 gives dpcm, 2 gives dpi and 1 an empty suffix after the space; with no
        // FocalPlaneResolutionUnit the focal plane value reads as per inch.
        assertTrue(text, text.contains("X resolution: 40/1 dpcm\n"));
        assertTrue(text, text.contains("X resolution: 7/1 \n"));
        assertTrue(text, text.contains("X resolution: 72/1 dpi\n"));
        assertTrue(text, text.contains("Focal plane X resolution: 100/1 pixels per centimetre\n"));
        assertTrue(text, text.contains("Focal plane X resolution: 300/1 pixels per inch\n"));
    }

    @Test
    public void shareButtonSendsTheReportAsPlainText() throws Exception
    {
        MainActivity activity = share(tagged("photo.jpg"));
        // The neutral button shares the report text through a chooser; the check for '<' shows the
        // shared copy carries no markup.
        click(dialog(), DialogInterface.BUTTON_NEUTRAL);
        Intent send = chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Make: Acme\nModel: X100\n"));
        assertFalse(text, text.contains("<"));
    }

    @Test
    public void mapsButtonStartsTheGeoIntentOrItsFallbackAndTheReturnLoadsAnInterstitial() throws Exception
    {
        // Ending the rate prompt makes it not due and starts interstitial counting, as in
        // HelpersTest.
        AppAdsHelper.endRatePrompt(context);
        ActivityController<MainActivity> controller = controller(new Intent(Intent.ACTION_SEND)
                .setType("image/*").putExtra(Intent.EXTRA_STREAM, tagged("photo.jpg")));
        MainActivity activity = controller.get();
        click(dialog(), DialogInterface.BUTTON_NEGATIVE);
        Intent maps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The geo URI carries the report's latitude and longitude, 51.5 and -0.25, both as the
        // position and as the query.
        assertEquals("geo:51.5,-0.25?q=51.5,-0.25", maps.getDataString());
        assertEquals("com.google.android.apps.maps", maps.getPackage());

        // Back from maps: no interstitial is held, so one is loaded (the interstitial count moves on).
        assertEquals(2, prefs.getInt("int_count", 0));
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, prefs.getInt("int_count", 0));

        // No maps app: the geo intent goes to a chooser, without the package.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), new ResolveInfo());
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.galleryButton.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(tagged("again.jpg")));
        click(dialog(), DialogInterface.BUTTON_NEGATIVE);
        Intent geo = chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals("geo:51.5,-0.25?q=51.5,-0.25", geo.getDataString());
        assertNull(geo.getPackage());
    }

    @Test
    public void anotherShowsAHeldInterstitialOrLoadsOne() throws Exception
    {
        AppAdsHelper.endRatePrompt(context);
        MainActivity activity = share(tagged("photo.jpg"));
        // None held: one is loaded.
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(3, prefs.getInt("int_count", 0));

        // Held: it is shown, which starts the interstitial count over.
        activity.galleryButton.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(tagged("again.jpg")));
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, prefs.getInt("int_count", -1));
    }

    @Test
    public void menuShareAppSendsTheStoreLink()
    {
        MainActivity activity = launch();
        // The share-app item sends the app's store page as text through a chooser.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_share_app));
        Intent send = chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals("https://play.google.com/store/apps/details?id=apps.syrupy.metadataviewer", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyOptionsLeadToTheConsentFormAndSaveTheStatus()
    {
        MainActivity activity = launch();
        // The stored status is removed so the value read below must come from this run through the
        // form.
        prefs.edit().remove("umpconsentvalue").commit();
        shadowOf(activity).clickMenuItem(R.id.action_privacy_options);
        // The form path: Options, then its neutral button to Remove ads, then the negative button
        // saves the status.
        assertEquals("Options", title(dialog()));
        click(dialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Remove ads", title(dialog()));
        click(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, prefs.getInt("umpconsentvalue", 0));
    }

    @Test
    public void ratePromptFollowsTheSeventhReportUntilAnswered() throws Exception
    {
        // Six stored completions plus this report make seven; the report still shows first, and
        // the prompt waits for the next launch.
        prefs.edit().putInt("completion_qty", 6).commit();
        share(tagged("photo.jpg"));
        assertEquals("Image metadata", title(dialog()));

        MainActivity activity = launch();
        assertEquals("Enjoying this app?", title(dialog()));
        // Yes leads to the rating dialog, whose yes opens the store's market URI.
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Rate the app", title(dialog()));
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=apps.syrupy.metadataviewer", shadowOf(activity).getNextStartedActivity().getDataString());

        // Answered: no further prompt.
        Dialog answered = ShadowDialog.getLatestDialog();
        launch();
        assertEquals(answered, ShadowDialog.getLatestDialog());

        // Once the question is answered, a new run of seven shows the reminder instead.
        prefs.edit().putInt("completion_qty", 7).commit();
        launch();
        assertEquals("Rate the app?", title(dialog()));

        // Clearing nr_s and refilling the count brings the reminder back; its negative button
        // thanks the user and leaves the prompt no longer due.
        prefs.edit().putInt("completion_qty", 7).putBoolean("nr_s", false).commit();
        launch();
        click(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Thank you for your feedback.", ShadowToast.getTextOfLatestToast());
        assertFalse(AppAdsHelper.isRatePromptDue(context));
    }

    @Test
    public void clickLimitStopsAdRequestsWithinItsWindow()
    {
        MainActivity activity = launch();
        // Nine banner clicks within the window stop ad requests.
        assertTrue(ConsentHelper.canRequestAds(context));
        for (int i = 0; i < 9; i++)
            activity.findViewById(R.id.adView).performClick();
        assertFalse(ConsentHelper.canRequestAds(context));

        // The window is kept in seconds: a stored start one second more than 24 hours ago is past,
        // so requests are allowed again.
        long now = System.currentTimeMillis() / 1000L;
        prefs.edit().putLong("adlim_lastinterval", now - 24 * 60 * 60 - 1).commit();
        assertTrue(ConsentHelper.canRequestAds(context));

        // With the window start 600 seconds ahead, the test expects requests allowed and the click
        // count reset to 0.
        prefs.edit().putInt("adlim_clks", 9).putLong("adlim_lastinterval", now + 600).commit();
        assertTrue(ConsentHelper.canRequestAds(context));
        assertEquals(0, prefs.getInt("adlim_clks", -1));
    }

    @Test
    public void storagePermissionResultReplaysOrExplains()
    {
        MainActivity activity = launch();
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // With pendingAction 1, a grant replays the picker, whose chooser wraps
        // ACTION_OPEN_DOCUMENT.
        activity.pendingAction = 1;
        activity.onRequestPermissionsResult(100, permissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, chosen(shadowOf(activity).getNextStartedActivityForResult().intent).getAction());

        // A denial while a rationale is due shows the explanation; a denial without one offers the
        // app settings screen through its positive button.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permissions[0], true);
        activity.onRequestPermissionsResult(100, permissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Storage permission", title(dialog()));

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permissions[0], false);
        activity.onRequestPermissionsResult(100, permissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", title(dialog()));
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
