/*
 * Lets a user pick or share images and shows their EXIF metadata in a dialog, next to banner and
 * interstitial ads that are gated on consent. Images arrive either from the picker result
 * (onActivityResult to handleResultIntent) or from share intents (onCreate to
 * handleIncomingIntent). Each URI goes through processUri, which resolves a file path or copies
 * the content to a temp file, and then appendExifMetadata appends HTML lines to the static
 * metadataText that showMetadataDialog renders and shareMetadataText turns into plain text.
 * resetMetadata must run before each batch because every step appends. A missing storage
 * permission parks the requested action in pendingAction/pendingIntent, and
 * onRequestPermissionsResult replays it. onResume asks for the consent form once per instance, and
 * its callbacks resume the rate prompt or the interstitial shown after maps.
 */
package apps.syrupy.metadataviewer;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.common.io.ByteStreams;
import com.google.common.io.Files;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Handles clicks for both picker buttons itself, so onClick tells them apart by reference equality
 * with the two button fields.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener
{
    // variables
    static String metadataText = "";
    /**
     * Static like metadataText, so every instance in the process shares it. It is set by
     * resetMetadata and read by appendExifMetadata, the per-file headings and hasGpsCoords; while
     * true, no coordinates are kept.
     */
    static boolean multipleFiles = false;
    /**
     * Holds a copy of the array returned by ExifInterface.getLatLong, index 0 latitude and index 1
     * longitude, or null. It is filled only in single-file mode and cleared by every resetMetadata
     * call.
     */
    static double[] gpsCoords = null; // = decimal latitude and decimal longitude
    /**
     * Read and cleared by resumePendingAction, which runs from requestInterstitial on a later
     * onResume, so coming back from the maps app triggers an interstitial.
     */
    static boolean mapPending = false; // true after maps was opened from the metadata dialog
    VectorDrawableButton galleryButton;
    VectorDrawableButton fileButton;
    /**
     * Default shared preferences, assigned in onCreate; maybeLoadAdOnStart reads its "int_count"
     * entry.
     */
    SharedPreferences preferences;
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Reset in onCreate, so each new activity instance requests the consent form once; later
     * onResume calls skip straight to resumePendingAction.
     */
    private boolean interstitialRequested = false;
    /**
     * Consumed by runPendingAction once the storage permission is granted; 2 has no case there, so
     * it would do nothing.
     */
    int pendingAction = 0; // 0=button pressed (gallery), 1=button pressed (file), 3=sendIntent
    /**
     * Reset to zero in onResume and in the banner's onAdLoaded; the banner listener's retry branch
     * runs only while it is below zero.
     */
    int bannerRetryCount = 0;
    /**
     * Holds the share intent parked while the permission request is pending; runPendingAction
     * passes it back to handleIncomingIntent for action 3.
     */
    Intent pendingIntent = null;
    /**
     * Zero, used as the default for the stored "int_count" preference and as the starting
     * interstitial retry count in onCreate.
     */
    final int initialCount = 0;
    /**
     * The interstitial load-failure callback retries only while this is above zero. It is cleared
     * on a successful load, in onResume and in resetAndLoadAd.
     */
    int interstitialRetryCount = 0;
    /**
     * Set true in onCreate and cleared by handleIncomingIntent when a share intent is being
     * handled, so the rate prompt is offered only on a plain launch.
     */
    boolean pendingAdCheck = false; // true if rate prompt check is pending after consent


    // ui
    private void shareAppLink()
    {
        // Shares the store listing link built from this app's own package name as plain text
        // through the system chooser.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        sendIntent.setType("text/plain");

        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.app_chooser_text)));
    } // end shareAppLink

    private void shareMetadataText()
    {
        Intent sendIntent = new Intent();
        // Removes exactly the tags that the append methods write, so the shared text is plain. For
        // example "<b>Make: </b>X<br />" becomes "Make: X" plus a newline. The "<small>" wrapper
        // exists only at display time, so it never reaches metadataText and needs no stripping
        // here.
        String text = metadataText.replace("<b>", "").replace("<i>", "").replace("</b>", "").replace("</i>", "").replace("<br />", "\n");
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");

        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.app_chooser_text)));
    } // end shareMetadataText

    private void showOptionsDialog()
    {
        // The OK button is a no-op that only closes the dialog; the neutral button leads to the
        // remove-ads dialog.
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this); // style specifiers

        alertDialogBuilder.setMessage(R.string.options_dialog_message);
        alertDialogBuilder.setTitle(R.string.options_dialog_title);

        alertDialogBuilder.setPositiveButton(R.string.options_dialog_ok, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // default (ok/no button pressed)
            }
        });

        alertDialogBuilder.setNeutralButton(R.string.options_dialog_remove_ads, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showRemoveAdsDialog();
            }
        });

        alertDialogBuilder.setCancelable(true);

        alertDialogBuilder.create().show();
    } // end showOptionsDialog

    // consent

    private void showConsentForm() {
        // Whether or not the form reported an error, the consent status is saved and the ad state
        // and banner are refreshed. An error only adds the error message first.
        apps.syrupy.metadataviewer.ConsentHelper.requestConsent(this, formError -> {
            if (formError != null) {
                apps.syrupy.metadataviewer.ConsentHelper.showConsentError(this);
            }
            apps.syrupy.metadataviewer.ConsentHelper.saveConsentStatus(this);
            updateAdState(false);
            refreshBanner();
        });
    } // end showConsentForm

    /**
     * Called from every onResume. The first call per instance requests the consent form; its
     * success and failure callbacks do the same four steps, ending in resumePendingAction. Later
     * calls go straight to resumePendingAction.
     */
    private void requestInterstitial() {
        if (interstitialRequested) {
            resumePendingAction();
            return;
        }
        // Set before the asynchronous request starts, so a second onResume that arrives before the
        // callback does not request the form again.
        interstitialRequested = true;

        apps.syrupy.metadataviewer.ConsentHelper.requestConsentForm(this, formError -> {
            apps.syrupy.metadataviewer.ConsentHelper.saveConsentStatus(this);
            updateAdState(false);
            refreshBanner();
            resumePendingAction(); // resume paused action if there is one
        }, formError -> {
            apps.syrupy.metadataviewer.ConsentHelper.saveConsentStatus(this);
            updateAdState(false);
            refreshBanner();
            resumePendingAction(); // resume paused action if there is one
        });

    } // end requestInterstitial

    /**
     * Precondition: gpsCoords holds at least two values. buildGeoIntent returns null otherwise,
     * and the setPackage call below needs a real intent. The only caller is the maps button, which
     * showMetadataDialog adds only when hasGpsCoords is true.
     */
    private void openInMaps() {
        Intent mapsIntent = buildGeoIntent();
        // Pins the intent to the maps app package; if that app is missing, startActivity throws
        // and the next fallback is tried.
        mapsIntent.setPackage("com.google.android.apps.maps");

        // Built a second time instead of reusing mapsIntent, because that one now carries a
        // package restriction and the fallback must reach any geo handler.
        Intent geoIntent = buildGeoIntent(); // plain geo intent for fallback

        // web maps url as fallback
        String webMapsUrl = getMapsUrl();
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webMapsUrl));

        // Tries three intents in order, each only when starting the previous one threw: the maps
        // app directly, then a chooser over any geo: handler, then a chooser over the web URL.
        try {
            startActivity(mapsIntent);
        } catch (Exception e) {
            try {
                Intent chooser = Intent.createChooser(geoIntent, getString(R.string.no_maps_app));
                startActivity(chooser);
            } catch (Exception e2) {
                Intent chooser = Intent.createChooser(webIntent, getString(R.string.no_maps_app));
                startActivity(chooser);
            }
        }
    } // end openInMaps

    /**
     * Shows the interstitial if one is loaded, otherwise starts a fresh load with a reset retry
     * count. No picker is opened here; the user picks again with the main buttons.
     */
    private void showInterstitialThenPick() {
        if (isInterstitialLoaded()) {
            showInterstitial();
        } else {
            resetAndLoadAd();
        }
    } // end showInterstitialThenPick

    /**
     * Empty; the two picker methods call it after starting the chooser.
     */
    private void doNothing() {
    }

    // dialogs

    private void showRemoveAdsDialog() {
        // OK and cancel both just close the dialog. The privacy options button is added only when
        // ConsentHelper reports that consent is required.
        MaterialAlertDialogBuilder removeAdsAlert = new MaterialAlertDialogBuilder(this);
        removeAdsAlert.setTitle(R.string.remove_ads_dialog_title);
        removeAdsAlert.setMessage(R.string.remove_ads_dialog_message);
        removeAdsAlert.setPositiveButton(R.string.remove_ads_dialog_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // default cancel action
            }
        });
        removeAdsAlert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // in case the back button is pressed
            }
        });

        // show consent form option in privacy options if required
        if (apps.syrupy.metadataviewer.ConsentHelper.isConsentRequired(this)) {
            removeAdsAlert.setNegativeButton(R.string.privacy_options_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showConsentForm();
                }
            });
        }

        removeAdsAlert.show();
    } // end showRemoveAdsDialog

    /**
     * Shows the accumulated metadataText for the current batch. Callers must have run
     * resetMetadata and processUri for every item first, because this method only reads the static
     * state.
     */
    private void showMetadataDialog()
    {
        // Counted each time the dialog opens, before it is built, so the count includes dialogs
        // the user cancels.
        apps.syrupy.metadataviewer.AppAdsHelper.incrementCompletionCount(getApplicationContext());

        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this); // style specifiers

        // Html.fromHtml turns the <b>, <i> and <br /> tags written by the append methods into
        // styled text; "<small>" shrinks the whole message.
        alertDialogBuilder.setMessage(Html.fromHtml("<small>" + metadataText + "</small>")); // dialog message
        alertDialogBuilder.setTitle(R.string.metadata_dialog_title); // title

        // add buttons

        alertDialogBuilder.setPositiveButton(R.string.metadata_dialog_another, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // "Another" does not open a picker; it shows or loads an interstitial and then the
                // dialog closes.
                showInterstitialThenPick();
            }
        });

        // Only offered in single-file mode with known coordinates, because gpsCoords holds one
        // location and is null whenever multipleFiles is set.
        if (hasGpsCoords()) {
            alertDialogBuilder.setNegativeButton(R.string.open_in_maps, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Set before launching maps so that the next onResume (through
                    // requestInterstitial and resumePendingAction) shows an interstitial.
                    mapPending = true;
                    openInMaps();
                }
            });
        }

        alertDialogBuilder.setNeutralButton(R.string.metadata_dialog_share, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                shareMetadataText();
            }
        });
        // A cancel by back press or outside tap simply closes the dialog without any ad or share
        // action.
        alertDialogBuilder.setCancelable(true);

        alertDialogBuilder.create().show();
    } // end showMetadataDialog

    // private helpers

    private void appendExifMetadata(File file)
    {
        // Starts true and is cleared by most tags when they are present. Tags that say nothing
        // about how the image was made (brightness, contrast, dimensions, resolution, orientation,
        // white balance and similar) leave it alone. If it is still true at the end and some text
        // was produced, a "no meaningful metadata" notice is appended.
        boolean blankImage = true;

        ExifInterface exifInterface = null;

        // A null file (copyUriToTempFile failed) or a constructor exception leaves exifInterface
        // null; the method then skips every tag and appends the "no metadata" notice.
        if (file != null) {
            try {
                exifInterface = new ExifInterface(file.getAbsolutePath());
            } catch (Exception e) {
                exifInterface = null;
            }
        }

        // Collects this file's lines separately from metadataText, so the empty and blank checks
        // at the end look at this file alone and not at headings or earlier files.
        String thisMetadataText = "";

        if (exifInterface != null) {

            // read from the file if it has EXIF metadata

            String var = null;
            // Integer.MIN_VALUE is also the default for each getAttributeInt call below. If a
            // tag's value cannot be read as an int, it falls to the default branch and the raw
            // string is shown.
            int var_int = Integer.MIN_VALUE;
            double[] var_double = null;

            // metadata story begins here...

            var = exifInterface.getAttribute("ApertureValue");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_aperture_value) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("Artist");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_artist) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("BitsPerSample");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_bits_per_sample) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("BodySerialNumber");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_body_serial_number) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("BrightnessValue");

            // Appended, but it does not clear blankImage.
            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_brightness_value) + "</b>" + var + "<br />";
                // dont count this for blank image check
            }

            var = exifInterface.getAttribute("CameraOwnerName");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_camera_owner_name) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("Contrast");

            if (var != null) {
                // 0, 1 and 2 show localized words; any other value shows the raw tag string.
                // Contrast does not clear blankImage.
                var_int = exifInterface.getAttributeInt("Contrast", Integer.MIN_VALUE);

                switch (var_int) {
                    case 0: thisMetadataText += "<b>" + getString(R.string.meta_contrast) + "</b>" + getString(R.string.meta_contrast_normal) + "<br />"; break;
                    case 1: thisMetadataText += "<b>" + getString(R.string.meta_contrast) + "</b>" + getString(R.string.meta_contrast_soft) + "<br />"; break;
                    case 2: thisMetadataText += "<b>" + getString(R.string.meta_contrast) + "</b>" + getString(R.string.meta_contrast_hard) + "<br />"; break;
                    default: thisMetadataText += "<b>" + getString(R.string.meta_contrast) + "</b>" + var + "<br />";
                } // end switch var int
            }

            var = exifInterface.getAttribute("Copyright");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_copyright) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("DateTime");

            if (var != null) {
                // EXIF stores dates as "YYYY:MM:DD hh:mm:ss". Replacing only the first two colons
                // gives "YYYY-MM-DD hh:mm:ss" and leaves the time colons in place.
                thisMetadataText += "<b>" + getString(R.string.meta_date_time) + "</b>" + var.replaceFirst(":", "-").replaceFirst(":", "-") + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("DateTimeDigitized");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_date_time_digitized) + "</b>" + var.replaceFirst(":", "-").replaceFirst(":", "-") + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("DateTimeOriginal");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_date_time_original) + "</b>" + var.replaceFirst(":", "-").replaceFirst(":", "-") + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("DigitalZoomRatio");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_digital_zoom_ratio) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("ExposureBiasValue");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_exposure_bias_value) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("ExposureIndex");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_exposure_index) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("ExposureMode");

            if (var != null) {
                // The tag counts as meaningful even when its value falls to the raw default
                // branch.
                var_int = exifInterface.getAttributeInt("ExposureMode", Integer.MIN_VALUE);

                switch (var_int) {
                    case 0: thisMetadataText += "<b>" + getString(R.string.meta_exposure_mode) + "</b>" + getString(R.string.meta_automatic) + "<br />"; break;
                    case 1: thisMetadataText += "<b>" + getString(R.string.meta_exposure_mode) + "</b>" + getString(R.string.meta_manual) + "<br />"; break;
                    case 2: thisMetadataText += "<b>" + getString(R.string.meta_exposure_mode) + "</b>" + getString(R.string.meta_auto_bracket) + "<br />"; break;
                    default: thisMetadataText += "<b>" + getString(R.string.meta_exposure_mode) + "</b>" + var + "<br />";
                } // end switch var_int

                blankImage = false;
            }

            var = exifInterface.getAttribute("ExposureProgram");

            if (var != null) {
                var_int = exifInterface.getAttributeInt("ExposureProgram", Integer.MIN_VALUE);

                // 0 adds no line but still clears blankImage below, since the tag was present.
                switch (var_int) {
                    case 0: /* undefined */ break;
                    case 1: thisMetadataText += "<b>" + getString(R.string.meta_exposure_program) + "</b>" + getString(R.string.meta_manual_control) + "<br />"; break;
                    case 2: thisMetadataText += "<b>" + getString(R.string.meta_exposure_program) + "</b>" + getString(R.string.meta_normal_program) + "<br />"; break;
                    case 3: thisMetadataText += "<b>" + getString(R.string.meta_exposure_program) + "</b>" + getString(R.string.meta_aperture_priority) + "<br />"; break;
                    case 4: thisMetadataText += "<b>" + getString(R.string.meta_exposure_program) + "</b>" + getString(R.string.meta_shutter_priority) + "<br />"; break;
                    case 5: thisMetadataText += "<b>" + getString(R.string.meta_exposure_program) + "</b>" + getString(R.string.meta_creative_program) + "<br />"; break;
                    case 6: thisMetadataText += "<b>" + getString(R.string.meta_exposure_program) + "</b>" + getString(R.string.meta_action_program) + "<br />"; break;
                    case 7: thisMetadataText += "<b>" + getString(R.string.meta_exposure_program) + "</b>" + getString(R.string.meta_portrait_mode) + "<br />"; break;
                    case 8: thisMetadataText += "<b>" + getString(R.string.meta_exposure_program) + "</b>" + getString(R.string.meta_landscape_mode) + "<br />"; break;
                    default: thisMetadataText += "<b>" + getString(R.string.meta_exposure_program) + "</b>" + var + "<br />";
                } // end switch var_int

                blankImage = false;
            } // end if var exp program null

            var = exifInterface.getAttribute("ExposureTime");

            if (var != null) {
                // The raw exposure string is followed by a localized seconds suffix.
                thisMetadataText += "<b>" + getString(R.string.meta_exposure_time) + "</b>" + var + " " + getString(R.string.seconds_suffix) + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("FileSource");

            if (var != null) {
                var_int = exifInterface.getAttributeInt("FileSource", Integer.MIN_VALUE);

                switch (var_int) {
                    case 0: thisMetadataText += "<b>" + getString(R.string.meta_file_source) + "</b>" + getString(R.string.meta_other) + "<br />"; break;
                    case 1: thisMetadataText += "<b>" + getString(R.string.meta_file_source) + "</b>" + getString(R.string.meta_transparent_scanner) + "<br />"; break;
                    case 2: thisMetadataText += "<b>" + getString(R.string.meta_file_source) + "</b>" + getString(R.string.meta_reflection_scanner) + "<br />"; break;
                    case 3: thisMetadataText += "<b>" + getString(R.string.meta_file_source) + "</b>" + getString(R.string.meta_digital_camera) + "<br />"; break;
                    default: thisMetadataText += "<b>" + getString(R.string.meta_file_source) + "</b>" + var + "<br />";
                } // end switch

                blankImage = false;
            } // end if var file source

            var = exifInterface.getAttribute("Flash");

            if (var != null) {
                String flashString = "";
                // The flags are peeled off from the largest value down, each subtraction removing
                // that part before smaller tests. For example 25: it is not at least 64 or 32, so
                // 24 is taken ("auto", leaving 1), then 16, 8, 6 and 4 all fail, and 1 gives "on",
                // producing "auto" + array_add + "on". If the value is unreadable (MIN_VALUE),
                // every test fails and no line is written, but blankImage is still cleared.
                var_int = exifInterface.getAttributeInt("Flash", Integer.MIN_VALUE);

                // decompose the flash value into its flags, largest first
                if (var_int >= 64) {
                    var_int -= 64;
                    flashString += getString(R.string.meta_off_array);
                }

                if (var_int >= 32) {
                    var_int -= 32;

                    // array_add is placed only between items, never before the first one.
                    if (!(flashString.isEmpty())) {
                        flashString += getString(R.string.array_add);
                    }

                    flashString += getString(R.string.meta_return_not_detected_array);
                } // end if var_int # 32

                if (var_int >= 24) {
                    var_int -= 24;

                    if (!(flashString.isEmpty())) {
                        flashString += getString(R.string.array_add);
                    }

                    flashString += getString(R.string.meta_auto_array);
                } // end if var_int # 24

                if (var_int >= 16) {
                    var_int -= 16;

                    if (!(flashString.isEmpty())) {
                        flashString += getString(R.string.array_add);
                    }
                    flashString += getString(R.string.meta_suppression_array);
                } // end if var_int # 16

                if (var_int >= 8) {
                    var_int -= 8;

                    if (!(flashString.isEmpty())) {
                        flashString += getString(R.string.array_add);
                    }
                    flashString += getString(R.string.meta_forced_array);
                } // end if var_int # 8

                if (var_int >= 6) {
                    var_int -= 6;

                    if (!(flashString.isEmpty())) {
                        flashString += getString(R.string.array_add);
                    }
                    flashString += getString(R.string.meta_no_mode_array);
                } // end if var_int # 6

                if (var_int >= 4) {
                    var_int -= 4;

                    if (!(flashString.isEmpty())) {
                        flashString += getString(R.string.array_add);
                    }
                    flashString += getString(R.string.meta_return_light_array);
                } // end if var_int # 4

                // Nothing is subtracted here because this is the last test.
                if (var_int >= 1) {

                    if (!(flashString.isEmpty())) {
                        flashString += getString(R.string.array_add);
                    }
                    flashString += getString(R.string.meta_on_array);
                } // end if var_int # flash fired

                // A flash value that is exactly 0, or unreadable, adds no line.
                if (!(flashString.isEmpty())) {
                    thisMetadataText += "<b>" + getString(R.string.meta_flash) + "</b>" + flashString + "<br />";
                }

                blankImage = false;
            } // end if var != null

            var = exifInterface.getAttribute("FlashEnergy");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_flash_energy) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("FocalLength");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_focal_length) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("FocalLengthIn35mmFilm");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_focal_length_in_35mm_film) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("FocalPlaneXResolution");

            if (var != null) {
                // FocalPlaneResolutionUnit 3 gives the centimetre label and 2 gives inches. The
                // default of 2 means a missing unit tag also reads as inches, and any other value
                // leaves the unit empty. Neither focal-plane resolution clears blankImage.
                String units = ((exifInterface.getAttributeInt("FocalPlaneResolutionUnit", 2) == 3) ? getString(R.string.meta_focal_plane_centimeters) : ((exifInterface.getAttributeInt("FocalPlaneResolutionUnit", 2) == 2) ? getString(R.string.meta_focal_plane_inches) : ""));

                thisMetadataText += "<b>" + getString(R.string.meta_focal_plane_x_resolution) + "</b>" + var + " " + units + "<br />";
            }

            var = exifInterface.getAttribute("FocalPlaneYResolution");

            if (var != null) {
                String units = ((exifInterface.getAttributeInt("FocalPlaneResolutionUnit", 2) == 3) ? getString(R.string.meta_focal_plane_centimeters) : ((exifInterface.getAttributeInt("FocalPlaneResolutionUnit", 2) == 2) ? getString(R.string.meta_focal_plane_inches) : ""));

                thisMetadataText += "<b>" + getString(R.string.meta_focal_plane_y_resolution) + "</b>" + var + " " + units + "<br />";
            }

            var = exifInterface.getAttribute("FNumber");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_f_number) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("GainControl");

            if (var != null) {
                var_int = exifInterface.getAttributeInt("GainControl", Integer.MIN_VALUE);

                switch (var_int) {
                    case 0: thisMetadataText += "<b>" + getString(R.string.meta_gain_control) + "</b>" + getString(R.string.meta_none) + "<br />"; break;
                    case 1: thisMetadataText += "<b>" + getString(R.string.meta_gain_control) + "</b>" + getString(R.string.meta_low_gain_up) + "<br />"; break;
                    case 2: thisMetadataText += "<b>" + getString(R.string.meta_gain_control) + "</b>" + getString(R.string.meta_high_gain_up) + "<br />"; break;
                    case 3: thisMetadataText += "<b>" + getString(R.string.meta_gain_control) + "</b>" + getString(R.string.meta_low_gain_down) + "<br />"; break;
                    case 4: thisMetadataText += "<b>" + getString(R.string.meta_gain_control) + "</b>" + getString(R.string.meta_high_gain_down) + "<br />"; break;
                    default: thisMetadataText += "<b>" + getString(R.string.meta_gain_control) + "</b>" + var + "<br />";
                } // end switch var_int

                blankImage = false;
            }

            var = exifInterface.getAttribute("Gamma");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_gamma) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("GPSAltitude");

            if (var != null) {
                // a non-zero altitude ref means below sea level
                var = exifInterface.getAttributeInt("GPSAltitudeRef", 0) != 0 ? "-" + var : var;

                thisMetadataText += "<b>" + getString(R.string.meta_gps_altitude) + "</b>" + var + " " + getString(R.string.meters_suffix) + "<br />";
                blankImage = false;
            }

            // getLatLong returns decimal degrees, or null when the latitude/longitude tags or
            // their refs are missing or unreadable.
            var_double = exifInterface.getLatLong();

            // Only one location can be stored, so in multi-file mode, or for a file without
            // coordinates, gpsCoords is cleared. In a single-file batch this leaves it holding
            // this file's coordinates for the maps button.
            if (var_double != null && !(multipleFiles)) {
                gpsCoords = Arrays.copyOf(var_double, var_double.length);
                blankImage = false;
            }
            else {
                gpsCoords = null;
            }

            // Decimal values are shown when getLatLong succeeded. Otherwise the raw rational
            // strings of whichever of latitude and longitude exist are shown, so a file with only
            // a latitude tag still lists it.
            if (var_double != null && var_double.length > 1) {
                thisMetadataText += "<b>" + getString(R.string.meta_gps_latitude) + "</b>" + Double.toString(var_double[0]) + "<br />";
                thisMetadataText += "<b>" + getString(R.string.meta_gps_longitude) + "</b>" + Double.toString(var_double[1]) + "<br />";
                blankImage = false;
            }
            else {
                var = exifInterface.getAttribute("GPSLatitude");

                if (var != null) {

                    thisMetadataText += "<b>" + getString(R.string.meta_gps_latitude) + "</b>" + var + "<br />";
                    blankImage = false;
                } // end if gps lat not null

                var = exifInterface.getAttribute("GPSLongitude");

                if (var != null) {

                    thisMetadataText += "<b>" + getString(R.string.meta_gps_longitude) + "</b>" + var + "<br />";
                    blankImage = false;
                }
            } // end if var double not null

            var = exifInterface.getAttribute("GPSImgDirection");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_gps_img_direction) + "</b>" + var + " " + getString(R.string.degrees_suffix) + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("GPSSpeed");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_gps_speed) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("GPSDateStamp");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_gps_date_stamp) + "</b>" + var.replaceFirst(":", "-").replaceFirst(":", "-") + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("GPSTimeStamp");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_gps_time_stamp) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("GPSTrack");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_gps_track) + "</b>" + var + " " + getString(R.string.meta_gps_track_units) + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("GPSDifferential");

            if (var != null) {
                var_int = exifInterface.getAttributeInt("GPSDifferential", Integer.MIN_VALUE);

                switch (var_int) {
                    case 0: thisMetadataText += "<b>" + getString(R.string.meta_gps_differential) + "</b>" + getString(R.string.none) + "<br />"; break;
                    case 1: thisMetadataText += "<b>" + getString(R.string.meta_gps_differential) + "</b>" + getString(R.string.meta_differential_corrected) + "<br />"; break;
                    default: thisMetadataText += "<b>" + getString(R.string.meta_gps_differential) + "</b>" + var + "<br />";
                } // end switch var_int

                blankImage = false;
            } // end if var != null

            var = exifInterface.getAttribute("GPSDOP");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_gps_dop) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("GPSMapDatum");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_gps_map_datum) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("GPSStatus");

            if (var != null) {
                // "A" and "V" are mapped to localized text; any other status string is shown as
                // is.
                if (var.equals("A")) {
                    thisMetadataText += "<b>" + getString(R.string.meta_gps_status) + "</b>" + getString(R.string.meta_gps_a) + "<br />";
                }
                else if (var.equals("V")) {
                    thisMetadataText += "<b>" + getString(R.string.meta_gps_status) + "</b>" + getString(R.string.meta_gps_v) + "<br />";
                }
                else {
                    thisMetadataText += "<b>" + getString(R.string.meta_gps_status) + "</b>" + var + "<br />";
                }

                blankImage = false;
            }

            var = exifInterface.getAttribute("GPSSatellites");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_gps_satellites) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("GPSMeasureMode");

            if (var != null) {
                // Compared as strings, not ints; "2" and "3" are mapped, anything else is shown
                // raw.
                if (var.equals("2")) {
                    thisMetadataText += "<b>" + getString(R.string.meta_gps_measure_mode) + "</b>" + getString(R.string.meta_two_dimensions) + "<br />";
                }
                else if (var.equals("3")) {
                    thisMetadataText += "<b>" + getString(R.string.meta_gps_measure_mode) + "</b>" + getString(R.string.meta_three_dimensions) + "<br />";
                }
                else {
                    thisMetadataText += "<b>" + getString(R.string.meta_gps_measure_mode) + "</b>" + var + "<br />";
                }
                blankImage = false;
            }

            var = exifInterface.getAttribute("GPSHPositioningError");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_gps_h_positioning_error) + "</b>" + var + " " + getString(R.string.meta_gps_h_positioning_error_units) + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("GPSVersionID");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_gps_version_id) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("ImageWidth");

            if (var != null) {
                // For .jpg, .jpe, .jpeg, .tif, .tiff and .wav names the width is always shown, and
                // because of short-circuiting the value is not parsed. For other names it is shown
                // only if it parses to a positive integer, which hides 0 placeholders. Here file
                // is non-null, since exifInterface exists only for a non-null file.
                if (file.getName().toLowerCase().endsWith(".jpg") || file.getName().toLowerCase().endsWith(".jpe") || file.getName().toLowerCase().endsWith(".jpeg") || file.getName().toLowerCase().endsWith(".tif") || file.getName().toLowerCase().endsWith(".tiff") || file.getName().toLowerCase().endsWith(".wav") || Integer.parseInt(var) > 0) { // file type is jpeg, tiff or wav, or image is not 0/0 so report it
                    thisMetadataText += "<b>" + getString(R.string.meta_image_width) + "</b>" + var + "<br />";
                }
            } // end if var != null

            var = exifInterface.getAttribute("ImageLength");

            if (var != null) {

                // Same rule as the width above; together the two hide a 0 by 0 size for other file
                // types.
                if (file.getName().toLowerCase().endsWith(".jpg") || file.getName().toLowerCase().endsWith(".jpe") || file.getName().toLowerCase().endsWith(".jpeg") || file.getName().toLowerCase().endsWith(".tif") || file.getName().toLowerCase().endsWith(".tiff") || file.getName().toLowerCase().endsWith(".wav") || Integer.parseInt(var) > 0) { // file type is jpeg, tiff or wav, or image is not 0/0 so report it
                    thisMetadataText += "<b>" + getString(R.string.meta_image_length) + "</b>" + var + "<br />";
                }
            } // end if var != null

            var = exifInterface.getAttribute("ImageDescription");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_image_description) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("ImageUniqueID");

            // Shown, but it does not clear blankImage.
            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_image_unique_id) + "</b>" + var + "<br />";
            } // not counted for the blank image check

            // get ISO speed
            var = exifInterface.getAttribute("ISOSpeed");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_iso_speed) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("ISOSpeedLatitudeyyy");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_iso_speed_latitude_yyy) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("ISOSpeedLatitudezzz");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_iso_speed_latitude_zzz) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("LensMake");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_lens_make) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("LensModel");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_lens_model) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("LensSerialNumber");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_lens_serial_number) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("LightSource");

            if (var != null) {
                var_int = exifInterface.getAttributeInt("LightSource", Integer.MIN_VALUE);

                switch (var_int) {
                    // 0 adds no line but still counts as meaningful. 255 and the listed codes get
                    // localized names; values with no case, such as 5 to 8, show the raw string.
                    case 0: break; // do nothing
                    case 1: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + getString(R.string.meta_daylight) + "<br />"; break;
                    case 2: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + getString(R.string.meta_fluorescent) + "<br />"; break;
                    case 3: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + getString(R.string.meta_tungsten) + "<br />"; break;
                    case 4: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + getString(R.string.meta_light_source_flash) + "<br />"; break;
                    case 9: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + getString(R.string.meta_fine_weather) + "<br />"; break;
                    case 10: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + getString(R.string.meta_cloudy_weather) + "<br />"; break;
                    case 11: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + getString(R.string.meta_shade) + "<br />"; break;
                    case 12: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + getString(R.string.meta_daylight_fluorescent) + "<br />"; break;
                    case 13: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + getString(R.string.meta_day_white_fluorescent) + "<br />"; break;
                    case 14: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + getString(R.string.meta_cool_white_fluorescent) + "<br />"; break;
                    case 15: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + getString(R.string.meta_white_fluorescent) + "<br />"; break;
                    case 16: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + getString(R.string.meta_warm_white_fluorescent) + "<br />"; break;
                    case 17: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + getString(R.string.meta_standard_light_a) + "<br />"; break;
                    case 18: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + getString(R.string.meta_standard_light_b) + "<br />"; break;
                    case 19: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + getString(R.string.meta_standard_light_c) + "<br />"; break;
                    case 20: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + getString(R.string.meta_d55) + "<br />"; break;
                    case 21: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + getString(R.string.meta_d65) + "<br />"; break;
                    case 22: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + getString(R.string.meta_d75) + "<br />"; break;
                    case 23: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + getString(R.string.meta_d50) + "<br />"; break;
                    case 24: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + getString(R.string.meta_iso_studio_tungsten) + "<br />"; break;
                    case 255: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + getString(R.string.meta_light_source_other) + "<br />"; break;
                    default: thisMetadataText += "<b>" + getString(R.string.meta_light_source) + "</b>" + var + "<br />";
                } // end switch var_int

                blankImage = false;
            } // end if var != null

            var = exifInterface.getAttribute("Make");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_make) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("Model");

            if (var != null) {

                thisMetadataText += "<b>" + getString(R.string.meta_model) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("MakerNote");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_maker_note) + "</b>" + var + "<br />";
                blankImage = false;
            }

            var = exifInterface.getAttribute("MaxApertureValue");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_max_aperture_value) + "</b>" + var + "<br />";
                blankImage = false;
            } // end if var max aperture not null

            var = exifInterface.getAttribute("MeteringMode");

            // 0 to 6 and 255 get localized names; other values are shown raw.
            if (var != null) {
                var_int = exifInterface.getAttributeInt("MeteringMode", Integer.MIN_VALUE);

                switch(var_int) {
                    case 0: thisMetadataText += "<b>" + getString(R.string.meta_metering_mode) + "</b>" + getString(R.string.meta_unknown) + "<br />"; break;
                    case 1: thisMetadataText += "<b>" + getString(R.string.meta_metering_mode) + "</b>" + getString(R.string.meta_average) + "<br />"; break;
                    case 2: thisMetadataText += "<b>" + getString(R.string.meta_metering_mode) + "</b>" + getString(R.string.meta_centre_weighted_average) + "<br />"; break;
                    case 3: thisMetadataText += "<b>" + getString(R.string.meta_metering_mode) + "</b>" + getString(R.string.meta_spot) + "<br />"; break;
                    case 4: thisMetadataText += "<b>" + getString(R.string.meta_metering_mode) + "</b>" + getString(R.string.meta_multi_spot) + "<br />"; break;
                    case 5: thisMetadataText += "<b>" + getString(R.string.meta_metering_mode) + "</b>" + getString(R.string.meta_pattern) + "<br />"; break;
                    case 6: thisMetadataText += "<b>" + getString(R.string.meta_metering_mode) + "</b>" + getString(R.string.meta_partial) + "<br />"; break;
                    case 255: thisMetadataText += "<b>" + getString(R.string.meta_metering_mode) + "</b>" + getString(R.string.meta_metering_mode_other) + "<br />"; break;
                    default: thisMetadataText += "<b>" + getString(R.string.meta_metering_mode) + "</b>" + var + "<br />";
                } // end switch

                blankImage = false;
            } // end if var != null

            var = exifInterface.getAttribute("Orientation");

            if (var != null) {
                // 0 adds no line. 1 to 8 are named by which corner the first row and column start
                // at. Orientation does not clear blankImage.
                var_int = exifInterface.getAttributeInt("Orientation", Integer.MIN_VALUE);

                switch (var_int) {
                    case 0: break; // do nothing, it's not specified
                    case 1: thisMetadataText += "<b>" + getString(R.string.meta_orientation) + "</b>" + getString(R.string.meta_top_left) + "<br />"; break;
                    case 2: thisMetadataText += "<b>" + getString(R.string.meta_orientation) + "</b>" + getString(R.string.meta_top_right) + "<br />"; break;
                    case 3: thisMetadataText += "<b>" + getString(R.string.meta_orientation) + "</b>" + getString(R.string.meta_bottom_right) + "<br />"; break;
                    case 4: thisMetadataText += "<b>" + getString(R.string.meta_orientation) + "</b>" + getString(R.string.meta_bottom_left) + "<br />"; break;
                    case 5: thisMetadataText += "<b>" + getString(R.string.meta_orientation) + "</b>" + getString(R.string.meta_left_top) + "<br />"; break;
                    case 6: thisMetadataText += "<b>" + getString(R.string.meta_orientation) + "</b>" + getString(R.string.meta_right_top) + "<br />"; break;
                    case 7: thisMetadataText += "<b>" + getString(R.string.meta_orientation) + "</b>" + getString(R.string.meta_right_bottom) + "<br />"; break;
                    case 8: thisMetadataText += "<b>" + getString(R.string.meta_orientation) + "</b>" + getString(R.string.meta_left_bottom) + "<br />"; break;
                    default: thisMetadataText += "<b>" + getString(R.string.meta_orientation) + "</b>" + var + "<br />";
                } // end switch

                // don't count this as a pixel var for blank image check
            } // end if var != null

            var = exifInterface.getAttribute("SensitivityType");

            if (var != null) {
                var_int = exifInterface.getAttributeInt("SensitivityType", Integer.MIN_VALUE);

                // 0 to 7 get localized names; other values are shown raw.
                switch (var_int) {
                    case 0: thisMetadataText += "<b>" + getString(R.string.meta_sensitivity_type) + "</b>" + getString(R.string.meta_sensitivity_unknown) + "<br />"; break;
                    case 1: thisMetadataText += "<b>" + getString(R.string.meta_sensitivity_type) + "</b>" + getString(R.string.meta_standard_output) + "<br />"; break;
                    case 2: thisMetadataText += "<b>" + getString(R.string.meta_sensitivity_type) + "</b>" + getString(R.string.meta_sensitivity_recommended_exposure_index) + "<br />"; break;
                    case 3: thisMetadataText += "<b>" + getString(R.string.meta_sensitivity_type) + "</b>" + getString(R.string.meta_iso) + "<br />"; break;
                    case 4: thisMetadataText += "<b>" + getString(R.string.meta_sensitivity_type) + "</b>" + getString(R.string.meta_standard_output_recommended_exposure_index) + "<br />"; break;
                    case 5: thisMetadataText += "<b>" + getString(R.string.meta_sensitivity_type) + "</b>" + getString(R.string.meta_standard_output_iso) + "<br />"; break;
                    case 6: thisMetadataText += "<b>" + getString(R.string.meta_sensitivity_type) + "</b>" + getString(R.string.meta_recommended_exposure_index_iso) + "<br />"; break;
                    case 7: thisMetadataText += "<b>" + getString(R.string.meta_sensitivity_type) + "</b>" + getString(R.string.meta_standard_output_recommended_exposure_index_iso) + "<br />"; break;
                    default: thisMetadataText += "<b>" + getString(R.string.meta_sensitivity_type) + "</b>" + var + "<br />";
                } // end switch var sensitivity type

                blankImage = false;
            } // end if var != null

            var = exifInterface.getAttribute("PhotographicSensitivity");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_photographic_sensitivity) + "</b>" + var + "<br />";
                blankImage = false;
            } // end if var != null

            var = exifInterface.getAttribute("StandardOutputSensitivity");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_standard_output_sensitivity) + "</b>" + var + "<br />";
                blankImage = false;
            } // end if var != null

            var = exifInterface.getAttribute("PhotometricInterpretation");

            if (var != null) {
                var_int = exifInterface.getAttributeInt("PhotometricInterpretation", Integer.MIN_VALUE);

                // 0, 1, 2 and 6 get localized names; other values are shown raw.
                switch (var_int) {
                    case 0: thisMetadataText += "<b>" + getString(R.string.meta_photometric_interpretation) + "</b>" + getString(R.string.meta_white_is_zero) + "<br />"; break;
                    case 1: thisMetadataText += "<b>" + getString(R.string.meta_photometric_interpretation) + "</b>" + getString(R.string.meta_black_is_zero) + "<br />"; break;
                    case 2: thisMetadataText += "<b>" + getString(R.string.meta_photometric_interpretation) + "</b>" + getString(R.string.meta_rgb) + "<br />"; break;
                    case 6: thisMetadataText += "<b>" + getString(R.string.meta_photometric_interpretation) + "</b>" + getString(R.string.meta_ycbcr) + "<br />"; break;
                    default: thisMetadataText += "<b>" + getString(R.string.meta_photometric_interpretation) + "</b>" + var + "<br />"; break;
                } // end switch var

                blankImage = false;
            } // end if photo interp not null

            var = exifInterface.getAttribute("RecommendedExposureIndex");

            if (var != null) {
                // Shown, but it does not clear blankImage.
                thisMetadataText += "<b>" + getString(R.string.meta_recommended_exposure_index) + "</b>" + var + "<br />";
            } // end if var rei not null

            var = exifInterface.getAttribute("PixelXDimension");

            if (var != null) {
                // Both pixel dimensions are shown as stored, without the extension and zero filter
                // used for width and length.
                thisMetadataText += "<b>" + getString(R.string.meta_pixel_x_dimension) + "</b>" + var + "<br />";
            } // end if var xdim not null -- not counted for the blank image check

            var = exifInterface.getAttribute("PixelYDimension");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_pixel_y_dimension) + "</b>" + var + "<br />";
            } // end if var ydim not null - see above

            var = exifInterface.getAttribute("PlanarConfiguration");

            if (var != null) {
                // 1 and 2 get localized names; this tag does not clear blankImage.
                var_int = exifInterface.getAttributeInt("PlanarConfiguration", Integer.MIN_VALUE);

                switch(var_int) {
                    case 1: thisMetadataText += "<b>" + getString(R.string.meta_planar_configuration) + "</b>" + getString(R.string.meta_chunky) + "<br />"; break;
                    case 2: thisMetadataText += "<b>" + getString(R.string.meta_planar_configuration) + "</b>" + getString(R.string.meta_planar) + "<br />"; break;
                    default: thisMetadataText += "<b>" + getString(R.string.meta_planar_configuration) + "</b>" + var + "<br />";
                } // end switch var int
            } // end var planar config not null

            var = exifInterface.getAttribute("PrimaryChromaticities");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_primary_chromaticities) + "</b>" + var + "<br />";
                blankImage = false;
            } // end if var != null

            var = exifInterface.getAttribute("RelatedSoundFile");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_related_sound_file) + "</b>" + var + "<br />";
                blankImage = false;
            } // end if var != null

            var = exifInterface.getAttribute("SamplesPerPixel");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_samples_per_pixel) + "</b>" + var + "<br />";
            } // end if var != null -- not counted for the blank image check

            var = exifInterface.getAttribute("Saturation");

            if (var != null) {
                // 0 to 2 get localized names; saturation does not clear blankImage.
                var_int = exifInterface.getAttributeInt("Saturation", Integer.MIN_VALUE);

                switch (var_int) {
                    case 0: thisMetadataText += "<b>" + getString(R.string.meta_saturation) + "</b>" + getString(R.string.meta_saturation_normal) + "<br />"; break;
                    case 1: thisMetadataText += "<b>" + getString(R.string.meta_saturation) + "</b>" + getString(R.string.meta_saturation_low) + "<br />"; break;
                    case 2: thisMetadataText += "<b>" + getString(R.string.meta_saturation) + "</b>" + getString(R.string.meta_saturation_high) + "<br />"; break;
                    default: thisMetadataText += "<b>" + getString(R.string.meta_saturation) + "</b>" + var + "<br />";
                } // end switch
            } // end if var != null

            var = exifInterface.getAttribute("SceneCaptureType");

            if (var != null) {
                var_int = exifInterface.getAttributeInt("SceneCaptureType", Integer.MIN_VALUE);

                // 0 to 3 get localized names; other values are shown raw.
                switch(var_int) {
                    case 0: thisMetadataText += "<b>" + getString(R.string.meta_scene_capture_type) + "</b>" + getString(R.string.meta_standard) + "<br />"; break;
                    case 1: thisMetadataText += "<b>" + getString(R.string.meta_scene_capture_type) + "</b>" + getString(R.string.meta_landscape) + "<br />"; break;
                    case 2: thisMetadataText += "<b>" + getString(R.string.meta_scene_capture_type) + "</b>" + getString(R.string.meta_portrait) + "<br />"; break;
                    case 3: thisMetadataText += "<b>" + getString(R.string.meta_scene_capture_type) + "</b>" + getString(R.string.meta_night) + "<br />"; break;
                    default: thisMetadataText += "<b>" + getString(R.string.meta_scene_capture_type) + "</b>" + var + "<br />";
                } // end switch var int

                blankImage = false;
            } // end scene capture type not null

            var = exifInterface.getAttribute("SceneType");

            if (var != null) {
                var_int = exifInterface.getAttributeInt("SceneType", Integer.MIN_VALUE);

                // Only 1 gets a localized name; every other value is shown raw.
                switch(var_int) {
                    case 1: thisMetadataText += "<b>" + getString(R.string.meta_scene_type) + "</b>" + getString(R.string.meta_directly_photographed_image) + "<br />"; break;
                    default: thisMetadataText += "<b>" + getString(R.string.meta_scene_type) + "</b>" + var + "<br />";
                } // end switch var int

                blankImage = false;
            } // end scene type not null

            var = exifInterface.getAttribute("SensingMethod");

            if (var != null) {
                var_int = exifInterface.getAttributeInt("SensingMethod", Integer.MIN_VALUE);

                // 1 adds no line but still counts as meaningful; 6 and values above 8 fall to the
                // raw default.
                switch(var_int) {
                    case 1: break; // not defined
                    case 2: thisMetadataText += "<b>" + getString(R.string.meta_sensing_method) + "</b>" + getString(R.string.meta_one_chip_color_area) + "<br />"; break;
                    case 3: thisMetadataText += "<b>" + getString(R.string.meta_sensing_method) + "</b>" + getString(R.string.meta_two_chip_colour_area) + "<br />"; break;
                    case 4: thisMetadataText += "<b>" + getString(R.string.meta_sensing_method) + "</b>" + getString(R.string.meta_three_chip_colour_area) + "<br />"; break;
                    case 5: thisMetadataText += "<b>" + getString(R.string.meta_sensing_method) + "</b>" + getString(R.string.meta_colour_sequential_area) + "<br />"; break;
                    case 7: thisMetadataText += "<b>" + getString(R.string.meta_sensing_method) + "</b>" + getString(R.string.meta_three_linear) + "<br />"; break;
                    case 8: thisMetadataText += "<b>" + getString(R.string.meta_sensing_method) + "</b>" + getString(R.string.meta_colour_sequential_linear) + "<br />"; break;
                    default: thisMetadataText += "<b>" + getString(R.string.meta_sensing_method) + "</b>" + var + "<br />";
                } // end switch var int

                blankImage = false;
            } // end var sensing method not null

            var = exifInterface.getAttribute("Sharpness");

            if (var != null) {
                var_int = exifInterface.getAttributeInt("Sharpness", Integer.MIN_VALUE);

                // 0 to 2 get localized names; sharpness does not clear blankImage.
                switch(var_int) {
                    case 0: thisMetadataText += "<b>" + getString(R.string.meta_sharpness) + "</b>" + getString(R.string.meta_sharpness_normal) + "<br />"; break;
                    case 1: thisMetadataText += "<b>" + getString(R.string.meta_sharpness) + "</b>" + getString(R.string.meta_sharpness_soft) + "<br />"; break;
                    case 2: thisMetadataText += "<b>" + getString(R.string.meta_sharpness) + "</b>" + getString(R.string.meta_sharpness_hard) + "<br />"; break;
                    default: thisMetadataText += "<b>" + getString(R.string.meta_sharpness) + "</b>" + var + "<br />";
                } // end switch
            }

            var = exifInterface.getAttribute("ShutterSpeedValue");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_shutter_speed_value) + "</b>" + var + "<br />";
                blankImage = false;
            } // end if var shutter speed not null

            var = exifInterface.getAttribute("Software");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_software) + "</b>" + var + "<br />";
                blankImage = false;
            } // end if var software not null

            var = exifInterface.getAttribute("SpectralSensitivity");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_spectral_sensitivity) + "</b>" + var + "<br />";
                blankImage = false;
            } // end if var spectral sensitivity not null

            var = exifInterface.getAttribute("SubjectDistance");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_subject_distance) + "</b>" + var + "<br />";
                blankImage = false;
            } // end if var subject distance not null

            var = exifInterface.getAttribute("SubjectDistanceRange");

            if (var != null) {
                var_int = exifInterface.getAttributeInt("SubjectDistanceRange", Integer.MIN_VALUE);

                // 0 to 3 get localized names; other values are shown raw.
                switch (var_int) {
                    case 0: thisMetadataText += "<b>" + getString(R.string.meta_subject_distance_range) + "</b>" + getString(R.string.unknown) + "<br />"; break;
                    case 1: thisMetadataText += "<b>" + getString(R.string.meta_subject_distance_range) + "</b>" + getString(R.string.meta_macro) + "<br />"; break;
                    case 2: thisMetadataText += "<b>" + getString(R.string.meta_subject_distance_range) + "</b>" + getString(R.string.meta_close) + "<br />"; break;
                    case 3: thisMetadataText += "<b>" + getString(R.string.meta_subject_distance_range) + "</b>" + getString(R.string.meta_distant) + "<br />"; break;
                    default: thisMetadataText += "<b>" + getString(R.string.meta_subject_distance_range) + "</b>" + var + "<br />";
                } // end switch var_int

                blankImage = false;
            } // end if var subject distance range not null

            var = exifInterface.getAttribute("UserComment");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_user_comment) + "</b>" + var + "<br />";
                blankImage = false;
            } // end if var != null

            var = exifInterface.getAttribute("WhiteBalance");

            if (var != null) {
                var_int = exifInterface.getAttributeInt("WhiteBalance", Integer.MIN_VALUE);

                // 0 and 1 get localized names; white balance does not clear blankImage.
                switch (var_int) {
                    case 0: thisMetadataText += "<b>" + getString(R.string.meta_white_balance) + "</b>" + getString(R.string.meta_white_balance_auto) + "<br />"; break;
                    case 1: thisMetadataText += "<b>" + getString(R.string.meta_white_balance) + "</b>" + getString(R.string.meta_white_balance_manual) + "<br />"; break;
                    default: thisMetadataText += "<b>" + getString(R.string.meta_white_balance) + "</b>" + var + "<br />";
                } // end switch var int
            } // end if var wb not null

            var = exifInterface.getAttribute("WhitePoint");

            if (var != null) {
                thisMetadataText += "<b>" + getString(R.string.meta_white_point) + "</b>" + var + "<br />";
            } // end if var white point not null -- not counted for the blank image check

            var = exifInterface.getAttribute("XResolution");

            if (var != null) {
                // Same unit rule as the focal-plane resolution: ResolutionUnit 3 gives
                // centimetres, and 2 or a missing tag gives inches. Neither resolution clears
                // blankImage.
                String units = ((exifInterface.getAttributeInt("ResolutionUnit", 2) == 3) ? getString(R.string.numeric_centimeters) : ((exifInterface.getAttributeInt("ResolutionUnit", 2) == 2) ? getString(R.string.numeric_inches) : ""));
                thisMetadataText += "<b>" + getString(R.string.meta_x_resolution) + "</b>" + var + " " + units + "<br />";
            } // end if var != null

            var = exifInterface.getAttribute("YResolution");

            if (var != null) {
                String units = ((exifInterface.getAttributeInt("ResolutionUnit", 2) == 3) ? getString(R.string.numeric_centimeters) : ((exifInterface.getAttributeInt("ResolutionUnit", 2) == 2) ? getString(R.string.numeric_inches) : ""));
                thisMetadataText += "<b>" + getString(R.string.meta_y_resolution) + "</b>" + var + " " + units + "<br />";
            } // end if var != null

        } // end if exif not null

        // show a notice if no metadata or only insignificant metadata is found

        if (thisMetadataText.isEmpty()) {
            // Replaces the empty text so the file still gets a line. This also covers a file that
            // could not be opened or parsed.
            thisMetadataText = "<i>" + getString(R.string.no_metadata_available) + "</i><br />";
        }
        else if (blankImage) {
            // Appended after the real lines, so the user sees what was found plus the notice.
            thisMetadataText += "<i>" + getString(R.string.no_meaningful_metadata) + "</i><br />";
        }

        // Appended after any heading the caller wrote, so each file's block reads heading first,
        // then tags.
        metadataText += thisMetadataText;
    }

    /**
     * Writes the multi-file heading for a content URI. It uses the provider's DISPLAY_NAME from
     * the first row and falls back to the last path segment through getFileName.
     */
    private void appendDisplayName(Uri uri)
    {
        Cursor c = getContentResolver().query(uri, null, null, null, null);
        int nameIndex = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        c.moveToFirst();
        String fileName = c.getString(nameIndex);
        c.close();

        // The null check must come first; the length check below would fail on a null name.
        if (fileName == null) {
            fileName = getFileName(uri);
        }

        if (fileName.length() == 0) {
            fileName = getFileName(uri);
        }

        // The same bold-italic heading form as appendFilePath, which shareMetadataText strips
        // along with the other tags.
        metadataText += "<b><i>" + fileName + "</i></b><br />"; // add heading to each one
    }

    /**
     * Heading used in multi-file mode when processUri resolved a real path.
     */
    private void appendFilePath(File file)
    {
        metadataText += "<b><i>" + file.getAbsolutePath() + "</i></b><br />";
    }

    private boolean hasGpsCoords()
    {
        // Requires single-file mode, non-null coordinates and at least two values, matching what
        // openInMaps and buildGeoIntent read.
        return !multipleFiles && gpsCoords != null && gpsCoords.length > 1;
    }

    /**
     * Runs only from resumePendingAction when pendingAdCheck was still set, so a launch by a share
     * intent skips it.
     */
    private void maybeShowRating() {
        if (apps.syrupy.metadataviewer.AppAdsHelper.isRatePromptDue(this)) {
            apps.syrupy.metadataviewer.RatePrompt.maybeShowRatePrompt(this);
        }
    }

    /**
     * When AppAdsHelper.isAdsEnabled() is true this returns true without checking. In that mode
     * processUri also copies every item through the content resolver instead of opening a file
     * path.
     */
    private boolean hasStoragePermission() {
        // no permission request needed in this case
        if (apps.syrupy.metadataviewer.AppAdsHelper.isAdsEnabled()) {
            return true;
        }
        // Only READ_EXTERNAL_STORAGE is checked; callers request it with
        // STORAGE_PERMISSION_REQUEST and continue in onRequestPermissionsResult.
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                STORAGE_PERMISSION_REQUEST);
    }

    /**
     * Request code matched in onRequestPermissionsResult; results with any other code are ignored
     * there.
     */
    private final static int STORAGE_PERMISSION_REQUEST = 100;

    /**
     * Copies the whole content into memory and then writes it to one fixed file,
     * filesDir/.temp/temp.jpg, and returns that file. Any exception returns null, which
     * appendExifMetadata reports as "no metadata". Because the path is fixed, items must be
     * processed one at a time, and processUriFallback deletes the file right after reading it.
     */
    private File copyUriToTempFile(Uri uri) {
        try {
            ContentResolver contentResolver = getApplicationContext().getContentResolver();
            byte[] buffer;
            // Read to the end: available() may report fewer bytes than the stream holds. The
            // stream is closed on every path.
            try (InputStream inputStream = contentResolver.openInputStream(uri)) {
                buffer = ByteStreams.toByteArray(inputStream);
            }
            // The name is always temp.jpg whatever the source type, and appendExifMetadata's width
            // and length filter checks that extension, not the original name.
            File file = new File(getFilesDir(), ".temp"); // temp hidden directory
            File file1 = new File(file, "temp.jpg"); // temp hidden file

            // create directory and file

            if (!(file.exists()) || !(file.isDirectory())) {
                file.mkdirs();
            }

            // Deleting first and then touching guarantees that an empty new file exists before the
            // write replaces its contents.
            if (file1.exists()) {
                file1.delete();
            }

            Files.touch(file1);

            // write file from stream buffer

            Files.write(buffer, file1);

            return file1;
        } catch (Exception e) {
            return null;
        }
    } // end copyUriToTempFile

    /**
     * Removes the copy made by copyUriToTempFile once its metadata has been read. It also
     * recreates the directory if missing, so the next copy finds it in place.
     */
    private void clearTempFile() {
        File file = new File(getFilesDir(), ".temp"); // temp hidden directory
        File file1 = new File(file, "temp.jpg"); // temp hidden file

        // ensure directory exists and delete the file

        if (!(file.exists()) || !(file.isDirectory())) {
            file.mkdirs();
        }

        if (file1.exists()) {
            file1.delete();
        }
    } // end clearTempFile

    /**
     * Used while share intents are handled in handleIncomingIntent; onResume, which follows
     * onCreate, turns them back on.
     */
    private void disableButtons() {
        galleryButton.setEnabled(false);
        fileButton.setEnabled(false);
    }

    private void enableButtons() {
        galleryButton.setEnabled(true);
        fileButton.setEnabled(true);
    }

    // get gps coordinates url for google maps

    private String getMapsUrl() {

        // Builds a web query "lat,long" from decimal degrees; with no coordinates the query is
        // left empty.
        if (gpsCoords != null && gpsCoords.length > 1) {
            return "https://maps.google.com/maps?q=" + Double.toString(gpsCoords[0]) + "," + Double.toString(gpsCoords[1]);

        }

        return "https://maps.google.com/maps?q=";
    }

    /**
     * Returns a geo: URI that centres on and queries the same point, for example
     * "geo:1.5,2.5?q=1.5,2.5". Returns null when coordinates are missing, so callers must check
     * first.
     */
    private Intent buildGeoIntent() {

        if (gpsCoords != null && gpsCoords.length > 1) {
            Uri geoUri = Uri.parse("geo:" + Double.toString(gpsCoords[0]) + "," + Double.toString(gpsCoords[1]) + "?q=" + Double.toString(gpsCoords[0]) + "," + Double.toString(gpsCoords[1]));
            return new Intent(Intent.ACTION_VIEW, geoUri);
        }

        return null;
    } // end buildGeoIntent

    // get name for content:// scheme files

    private String getFileName(Uri uri)
    {
        // Takes the last path segment and, if it has a colon, keeps only what follows the first
        // one. For example "image:42" becomes "42" (substring from the colon gives ":42", then the
        // colon is removed). A segment without a colon is returned whole.
        String path = uri.getLastPathSegment();

        if (path.contains(":")) {
            return path.substring(path.indexOf(":")).replace(":", "");
        }

        return path;
    }

    /**
     * A single pick arrives in getData and a multi-pick in getClipData. A clip with one item is
     * treated as a single file, so its GPS coordinates can still be kept. If neither is set,
     * metadataText is not reset and is shown as it stands.
     */
    private void handleResultIntent(Intent data) {
        if(data.getData() != null){
            resetMetadata(false);
            processUri(data.getData());
        } else {
            if(data.getClipData() != null){
                ClipData clipData = data.getClipData();
                resetMetadata(clipData.getItemCount() > 1);
                // Items are processed in clip order, one at a time, which the shared temp file
                // requires.
                for(int i = 0; i < clipData.getItemCount(); i++){
                    processUri(clipData.getItemAt(i).getUri());
                }
            }
        }

        showMetadataDialog();
    } // end handleResultIntent

    /**
     * Shows the metadata for the single image in EXTRA_STREAM, or a toast and nothing else when
     * the extra is missing.
     */
    private void handleSingleStream(Intent intent)
    {
        // receive file from another app

        Uri intentUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);

        if (intentUri == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_images), Toast.LENGTH_LONG).show();
            return;
        }

        // A single shared image is never multi-file, so its coordinates can be kept for the maps
        // button.
        resetMetadata(false);

        processUri(intentUri);

        showMetadataDialog(); // show the metadata dialog after required data is fetched
    } // end handleSingleStream

    /*
     * handles actions from intents to show the dialog
     * clears stored action value after use
     */

    private void handleIncomingIntent(Intent intent) {
        // Called from onCreate with the launch intent and from runPendingAction with the parked
        // one. Only image SEND and SEND_MULTIPLE intents are handled; anything else just enables
        // the buttons.
        String action = intent.getAction();
        String type = intent.getType();

        // no permission -- request it and handle result later
        if (!hasStoragePermission()
                && (Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action))
                && type != null && type.startsWith("image/")) {
            // Parks the intent and stops; onRequestPermissionsResult replays it through
            // runPendingAction case 3, which calls this method again with the permission now
            // granted.
            pendingAction = 3;
            pendingIntent = intent;
            requestStoragePermission();
            return;
        }

        // The argument is ignored; this only clears the parked intent, so a replay does not leave
        // a stale reference behind.
        clearPendingIntent(intent);

        if (Intent.ACTION_SEND.equals(action) && type != null && type.startsWith("image/")) {
            // The buttons stay disabled while the shared items are read, and the rate prompt is
            // suppressed for this launch.
            disableButtons();
            pendingAdCheck = false;
            handleSingleStream(intent);
        }
        else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null && type.startsWith("image/")) {
            disableButtons();
            pendingAdCheck = false;
            handleMultipleStreams(intent);
        }
        else {
            enableButtons();
        }
    }

    private void handleMultipleStreams(Intent intent)
    {
        // An empty or missing list gives a toast and returns without resetting metadataText or
        // showing the dialog.
        ArrayList<Uri> receivedFilesList = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);

        if (receivedFilesList == null || receivedFilesList.size() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_images), Toast.LENGTH_LONG).show();
            return;
        }

        // A list with exactly one URI is treated as a single file, so its coordinates are kept.
        resetMetadata(receivedFilesList.size() > 1);

        for (Uri u : receivedFilesList) {
            processUri(u);
        }

        showMetadataDialog();
    } // end handleMultipleStreams

    /**
     * Ignores its parameter; callers pass either the current intent or null.
     */
    private void clearPendingIntent(Intent intent) {
        pendingIntent = null;
    } // end clearPendingIntent

    /**
     * Must run before each batch, because processUri and the append methods only add to
     * metadataText. multipleFiles controls the headings and whether gpsCoords is kept, and
     * gpsCoords is cleared so coordinates from an earlier batch can't reach the maps button.
     */
    private void resetMetadata(boolean isMultiFile) {
        metadataText = "";
        multipleFiles = isMultiFile;
        gpsCoords = null;
    }

    /**
     * A loaded ad is held in interstitialAd until it is dismissed or fails to show, both of which
     * set it back to null.
     */
    private boolean isInterstitialLoaded() {
        return interstitialAd != null;
    }

    /**
     * Starts an asynchronous load only when ads may be requested,
     * AppAdsHelper.shouldShowInterstitial is true and no ad is already held. The result arrives in
     * the callback; nothing here waits for it.
     */
    private void loadInterstitial() {
        if (apps.syrupy.metadataviewer.ConsentHelper.canRequestAds(this)) {

            apps.syrupy.metadataviewer.AppAdsHelper.refreshAds(this);

            if (apps.syrupy.metadataviewer.AppAdsHelper.shouldShowInterstitial(getApplicationContext()) && !(isInterstitialLoaded())) {

                InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", apps.syrupy.metadataviewer.ConsentHelper.createAdRequest(this), new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        interstitialAd = null;

                        super.onAdFailedToLoad(adError);

                        // Retries only while the count is above zero. Error codes 3 and 9 halve it
                        // first with integer division, and each pass subtracts one; for example 4
                        // with code 3 becomes 2 and then 1. The recursive load runs before the
                        // count changes, but its callback comes later, so it sees the reduced
                        // value.
                        if (interstitialRetryCount > 0) {

                            if (apps.syrupy.metadataviewer.ConsentHelper.canRequestAds(getApplicationContext())) {
                                loadInterstitial();
                            }

                            if (adError.getCode() == 3 || adError.getCode() == 9) {
                                interstitialRetryCount /= 2;
                            }

                            interstitialRetryCount--;
                        }
                    } // end onAdFailedToLoad

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        // A successful load stops any further retries.
                        interstitialRetryCount = 0;
                    }
                });
            }
        }
    } // end loadInterstitial

    /**
     * Replays the action that was blocked by the missing permission: 0 the gallery picker, 1 the
     * file picker, 3 the parked share intent. Any other value does nothing.
     */
    private void runPendingAction() {
        switch (pendingAction) {
            case 0:
                onClickButtonFromGallery(null);
                break;
            case 1:
                // Any exception from starting the file picker is swallowed, so a missing document
                // picker does not crash the replay.
                try {
                    onClickButtonFromFile(null);
                } catch (Exception e) {
                    // do nothing
                }
                break;
            case 3:
                handleIncomingIntent(pendingIntent);
                break;
        }
    }

    /**
     * Runs after the consent form finishes, or directly on later onResume calls. Returning from
     * maps takes priority and skips the rate check for that pass.
     */
    private void resumePendingAction() {
        // show the interstitial when coming back from maps
        if (mapPending) {
            mapPending = false;
            showInterstitialThenPick();
            return;
        }
        if (pendingAdCheck) {
            pendingAdCheck = false;
            maybeShowRating();
        }
    } // end resumePendingAction

    /**
     * Uses ACTION_OPEN_DOCUMENT for images with multi-select, and request code 0, which
     * onActivityResult routes to handleResultIntent. Behaviour is identical to openGalleryPicker.
     */
    private void openFilePicker() {
        Intent intent = new Intent();
        int actionCode = 0;
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_image_dialog_title)), actionCode);
        doNothing();
    }

    /**
     * Builds the same intent as openFilePicker, so both buttons lead to the same chooser and
     * result path.
     */
    private void openGalleryPicker() {
        Intent intent = new Intent();
        int actionCode = 0;
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_image_dialog_title)), actionCode);
        doNothing();
    }

    /**
     * A fresh count of zero means a load failure from this request is not retried.
     */
    private void resetAndLoadAd() {
        interstitialRetryCount = 0;
        loadInterstitial();
    }

    /**
     * Loads an interstitial at start only when the stored "int_count" is at least 2 and ads may be
     * requested. For example a stored 1 loads nothing, and a missing entry reads as initialCount,
     * 0.
     */
    private void maybeLoadAdOnStart() {
        if (!(preferences.getInt("int_count", initialCount) < 2) && apps.syrupy.metadataviewer.ConsentHelper.canRequestAds(this)) {
            loadInterstitial(); // load the first ad
        }
    }

    /**
     * Resolves a URI to metadata lines. It first tries a file path: a MediaStore lookup by the
     * document id, then the DATA column of the URI itself, then AppAdsHelper.getPathFromUri. It
     * reads that path directly unless AppAdsHelper.isAdsEnabled() is true; otherwise it copies the
     * content to a temp file.
     */
    private void processUri(Uri uri) {

        // resetMetadata empties the text before each batch, so the first item gets no leading
        // blank line and each later item is separated from the previous one.
        if (!(metadataText.isEmpty())) {
            metadataText += "<br />"; // linefeed between non-first items
        }

        String path = null;
        Cursor cursor = null;
        String[] projectionHelper = {MediaStore.Images.Media.DATA};
        String projection[] = null;

        try {
            // Document ids look like "type:id", for example "image:42", whose id part "42" is
            // matched against MediaStore _ID. A non-document URI, or an id without a colon, throws
            // and falls through to querying the URI directly.
            String docId = DocumentsContract.getDocumentId(uri);
            String splitter[] = docId.split(":");
            String imageId = splitter[1];

            String selector = MediaStore.Images.Media._ID + "=?";

            String projectionDoc[] = new String[] { MediaStore.Images.Media.DATA };
            String selectionArray[] = new String[] { imageId };
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projectionDoc, selector, selectionArray, null);
        } catch (Exception e) {
            cursor = null;
        }

        // The direct query asks the URI's own provider for the DATA column; it may return null or
        // a cursor without that column.
        if (cursor == null) {
            projection = projectionHelper;
            cursor = getContentResolver().query(uri, projection, null, null, null);
        }

        // moveToFirst on a null cursor throws NullPointerException, which is turned back into a
        // null cursor so the path lookup is skipped.
        try {
            cursor.moveToFirst();
        } catch (NullPointerException npe) {
            cursor = null;
        }

        if (cursor != null) {
            // A missing column gives index -1, and an empty cursor has no row; in both cases
            // getString throws and path becomes null.
            int column_index = cursor.getColumnIndex(projectionHelper[0]);

            try {

                path = cursor.getString(column_index);
            } catch (Exception e) {
                path = null;
            }
            cursor.close();
        }


        // Last attempt at a real path before falling back to copying the content.
        if (path == null) {
            try {
                path = apps.syrupy.metadataviewer.AppAdsHelper.getPathFromUri(this, uri);
            } catch (Exception e) {
                path = null;
            }
        }

        if (path != null && !(apps.syrupy.metadataviewer.AppAdsHelper.isAdsEnabled())) {
            processFilePath(path);
        }
        else {
            processUriFallback(uri);
        }
    } // end processUri

    /**
     * Reads EXIF straight from a file path. In multi-file mode the absolute path is written first
     * as the heading.
     */
    private void processFilePath(String path)
    {
        File thisFile = new File(path);

        if (multipleFiles) {
            appendFilePath(thisFile);
        }

        appendExifMetadata(thisFile);
    } // end processFilePath

    /**
     * Used when no path is available or ads are enabled. The heading comes from the provider's
     * display name, and the content is copied to the fixed temp file, read and then deleted before
     * the next item.
     */
    private void processUriFallback(Uri uri)
    {
        if (multipleFiles) {
            appendDisplayName(uri);
        }

        File thisFile = copyUriToTempFile(uri);
        appendExifMetadata(thisFile);
        clearTempFile();
    } // end processUriFallback

    /**
     * Loads a new banner request only when the view exists and ads may be requested; it is called
     * after every consent outcome.
     */
    private void refreshBanner() {
        if (adView != null && apps.syrupy.metadataviewer.ConsentHelper.canRequestAds(getApplicationContext())) {
            adView.loadAd(apps.syrupy.metadataviewer.ConsentHelper.createAdRequest(getApplicationContext()));
        }
    }

    // ads

    void showInterstitial() {
        // Does nothing unless ads may be requested and an ad is held. The callback is attached
        // before show so that dismissal and show failure release the ad and allow a new load.
        if (apps.syrupy.metadataviewer.ConsentHelper.canRequestAds(this) && isInterstitialLoaded()) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdClicked() {
                    // Ad clicks are reported to AdClickLimiter before the default handling.
                    apps.syrupy.metadataviewer.AdClickLimiter.registerClick(getApplicationContext());
                    super.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // The ad is one-shot; clearing it lets isInterstitialLoaded return false so a
                    // new load can start.
                    interstitialAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    interstitialAd = null;
                    // Only error code 1 triggers an immediate reload; other show failures just
                    // drop the ad.
                    if (adError.getCode() == 1)
                    {
                        loadInterstitial(); // load the next
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // The interstitial counter is reset as soon as the ad appears, whether or not
                    // the user then dismisses it.
                    apps.syrupy.metadataviewer.AppAdsHelper.resetInterstitialCount(getApplicationContext());
                    super.onAdShowedFullScreenContent();
                }

            });
            interstitialAd.show(this);
        }
    } // end showInterstitial

    /**
     * true initialises the ad SDK through AppAdsHelper in onCreate; false refreshes it after a
     * consent outcome.
     */
    void updateAdState(boolean initial) {
        if (initial) {
            apps.syrupy.metadataviewer.AppAdsHelper.initAds(this);
        } else {
            apps.syrupy.metadataviewer.AppAdsHelper.refreshAds(this);
        }
    }

    // overridden

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored. Request code 0 is the one both picker methods use; any
        // other code is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    handleResultIntent(data);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onClick(View v)
    {
        // Dispatches by identity against the two button fields; other views are ignored.
        if (v instanceof VectorDrawableButton) {
            if (v == galleryButton) {
                onClickButtonFromGallery(v);
            }
            else if (v == fileButton) {
                onClickButtonFromFile(v);
            }
        } // end if v is button
    } // end onClick

    /**
     * Without the permission it records action 1 and asks; onRequestPermissionsResult then replays
     * the click through runPendingAction.
     */
    public void onClickButtonFromFile(View view) {
        if (!hasStoragePermission()) {
            pendingAction = 1;
            requestStoragePermission();
            return;
        }
        openFilePicker();
    }

    /**
     * Same as the file button but records action 0.
     */
    public void onClickButtonFromGallery(View view) {
        if (!hasStoragePermission()) {
            pendingAction = 0;
            requestStoragePermission();
            return;
        }
        openGalleryPicker();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        apps.syrupy.metadataviewer.AppAdsHelper.applyDynamicColors(this);

        D0.i_2.b(this, getWindow());

        D0.b_2.b(this);

        setContentView(R.layout.activity_main);

        // Cleared for each new instance so that the first onResume requests the consent form
        // again.
        interstitialRequested = false;

        // initialize buttons

        galleryButton = findViewById(R.id.choose_image_button_from_gallery);
        fileButton = findViewById(R.id.choose_image_button_from_file);

        // set listeners

        galleryButton.setOnClickListener(this);
        fileButton.setOnClickListener(this);

        // Must be assigned before maybeLoadAdOnStart, which reads "int_count" from it.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // The ad SDK is initialised before the banner listener is set and the first banner request
        // is made.
        updateAdState(true);
        adView = findViewById(R.id.adView);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                AdClickLimiter.registerClick(getApplicationContext());
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);

                // Retries run only while bannerRetryCount is below zero. Codes 3 and 9 double it
                // first, and each retry adds one.
                if (bannerRetryCount < 0) {

                    if (adError.getCode() == 3 || adError.getCode() == 9) {
                        bannerRetryCount *= 2;
                    }

                    if (apps.syrupy.metadataviewer.ConsentHelper.canRequestAds(getApplicationContext())) {
                        adView.loadAd(apps.syrupy.metadataviewer.ConsentHelper.createAdRequest(getApplicationContext()));
                    }

                    bannerRetryCount++;
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A successful banner load resets the retry count.
                bannerRetryCount = 0;
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

        });

        // The first banner is requested only when ads may already be requested; otherwise
        // refreshBanner loads it after the consent form finishes.
        if (apps.syrupy.metadataviewer.ConsentHelper.canRequestAds(this)) {
            adView.loadAd(apps.syrupy.metadataviewer.ConsentHelper.createAdRequest(this));
        }

        interstitialRetryCount = initialCount;
        // Set before handleIncomingIntent, which clears it again for a share intent so the rate
        // prompt is not offered on top of the metadata dialog.
        pendingAdCheck = true;
        maybeLoadAdOnStart();

        // The launch intent is handled last, after buttons, preferences and ads are ready; a plain
        // launch just enables the buttons.
        handleIncomingIntent(getIntent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    } // end onCreateOptionsMenu

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The privacy options item opens the options dialog, which is also the route to the
        // remove-ads and consent dialogs; the share item shares the app link.
        switch (item.getItemId()) {
            case R.id.action_privacy_options:
                showOptionsDialog();
                return true;
            case R.id.action_share_app:
                shareAppLink();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    } // end onOptionsItemSelected

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner while the activity is in the background; onResume resumes it.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which comes from an interrupted request, is ignored and the
        // pending action is kept.
        if (requestCode == STORAGE_PERMISSION_REQUEST && grantResults.length > 0) {
            // On grant the stored pendingAction is replayed, so the click or share that was
            // blocked now goes ahead.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                runPendingAction();
            } else {
                // check if permanently denied
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
                // When a rationale should be shown, the user can ask again or cancel. Cancel drops
                // the parked share intent but leaves pendingAction as it is.
                if (showRationale) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                    builder.setMessage(R.string.storage_permission_message);
                    builder.setTitle(R.string.storage_permission_title);
                    builder.setPositiveButton(R.string.storage_permission_grant, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestStoragePermission();
                        }
                    });
                    builder.setNegativeButton(R.string.storage_permission_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            clearPendingIntent(null);
                        }
                    });
                    builder.setCancelable(true);
                    builder.create().show();
                } else {
                    // denied with "don't ask again" — send to settings
                    clearPendingIntent(null);
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                    builder.setMessage(R.string.denied_permission_dialog_message);
                    builder.setTitle(R.string.denied_permission_dialog_title);
                    builder.setPositiveButton(R.string.denied_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // "package" with this app's package name points the settings screen at
                            // this app's detail page.
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    });
                    builder.setNegativeButton(R.string.denied_permission_dialog_no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // default cancel action
                        }
                    });
                    builder.setCancelable(true);
                    builder.create().show();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground resets both retry counts.
        interstitialRetryCount = 0;
        bannerRetryCount = 0;
        if (adView != null) {
            adView.resume();
        }

        // Re-enables the buttons that handleIncomingIntent disabled during share handling, since
        // onResume runs after onCreate.
        enableButtons();

        // The first call in an instance requests the consent form; later calls only run
        // resumePendingAction, which is how returning from maps reaches showInterstitialThenPick.
        requestInterstitial();
    }

} // end class
