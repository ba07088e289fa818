/*
 * Keeps the app's ad and rating state in default shared preferences and static flags, starts the
 * Mobile Ads SDK, and turns content URIs into file paths. A completion counter drives two phases.
 * isRatePromptDue holds from seven completions until endRatePrompt stores Integer.MAX_VALUE, and
 * after that shouldShowInterstitial counts its calls and starts returning true. initAds and
 * refreshAds share the adsLoaded and adLoading flags with the SDK callback. getPathFromUri picks a
 * route by authority and scheme, and copies the content into the cache directory when the provider
 * gives no file path.
 */
package apps.syrupy.metadataviewer;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.color.DynamicColors;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public abstract class AppAdsHelper
{
    /**
     * Set only by an initialization callback that received a non-null status; while it is set,
     * refreshAds does nothing.
     */
    public static boolean adsLoaded;
    /**
     * True from the start of MobileAds.initialize until its callback runs, or until refreshAds
     * clears it on a repeated call.
     */
    private static boolean adLoading;
    // "uri:" followed by five separators.
    public static final String uriPrefix = "uri:" + File.separator + File.separator + File.separator + File.separator + File.separator;

    public static void incrementCompletionCount(Context context)
    {
        // MAX_VALUE is the marker endRatePrompt stores, so the count stops there and never wraps
        // negative.
        if (getCompletionCount(context) < Integer.MAX_VALUE)
        {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

            int newCount = getCompletionCount(context) + 1;

            editor.putInt("completion_qty", newCount);

            // commit writes synchronously, so the next getCompletionCount already sees the new
            // value.
            editor.commit();
        }
    }

    public static int getCompletionCount(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("completion_qty", 0);
    }

    /**
     * Does nothing below Android 12, when the library reports no dynamic colours, or when the user
     * turned the setting off.
     */
    static void applyDynamicColors(Activity activity)
    {
        if ( isDynamicColorsEnabled(activity) )
            DynamicColors.applyToActivityIfAvailable(activity);
    }

    public static void endRatePrompt(Context context)
    {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        // MAX_VALUE makes isRatePromptDue false and opens the gate in shouldShowInterstitial.
        editor.putInt("completion_qty", Integer.MAX_VALUE);

        editor.commit();
        // With the marker stored, each call adds one to int_count; starting from 0 it reaches 2,
        // so the next shouldShowInterstitial returns true.
        shouldShowInterstitial(context); // increments.
        shouldShowInterstitial(context); // increments.
    }

    /**
     * Skips the SDK entirely when the stored consent allows neither personalized nor
     * non-personalized ads.
     */
    static void initAds(Activity activity)
    {
        if ( !ConsentHelper.allowsPersonalizedAds(activity) && !ConsentHelper.allowsNonPersonalizedAds(activity) )
            return;

        adLoading = true;

        MobileAds.initialize(activity, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus status)
            {
                // A null status leaves adsLoaded false, so a later refreshAds tries again.
                if (status != null)
                {
                    adsLoaded = true;
                    MobileAds.setAppVolume(0.501f);
                }

                adLoading = false;
            }
        });
    }

    static boolean isAdsEnabled()
    {
        return true;
    }

    /**
     * Starts the SDK again only when consent allows ads, nothing is loaded yet and no
     * initialization is pending. A call that finds one pending only clears adLoading and returns,
     * so the call after it starts a new initialize.
     */
    static void refreshAds(Activity activity)
    {
        if (!ConsentHelper.allowsPersonalizedAds(activity) && !ConsentHelper.allowsNonPersonalizedAds(activity))
            return;

        if ( adsLoaded )
            return;

        if ( adLoading )
        {
            adLoading = false;
            return;
        }

        adLoading = true;

        MobileAds.initialize(activity, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus status)
            {
                if (status != null)
                {
                    adsLoaded = true;
                    MobileAds.setAppVolume(0.501f);
                }

                adLoading = false;
            }
        });
    }

    public static boolean isRatePromptDue(Context context)
    {
        // Due from the seventh completion until endRatePrompt stores the MAX_VALUE marker.
        return getCompletionCount(context) >= 7 && getCompletionCount(context) < Integer.MAX_VALUE;
    }

    /**
     * Trace after endRatePrompt from int_count 0: the first call stores 1 and returns false, the
     * second stores 2 and returns false, the third stores 3 and returns true. Before the marker it
     * returns false and leaves int_count unchanged.
     */
    public static boolean shouldShowInterstitial(Context context)
    {
        if (getCompletionCount(context) < Integer.MAX_VALUE)
            return false;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        int intCount = prefs.getInt("int_count", 0);
        editor.putInt("int_count", intCount + 1);
        editor.commit();
        return intCount >= 2; // true from the third call onward.
    }

    /**
     * After this, the next two calls of shouldShowInterstitial return false and the third returns
     * true, as long as the marker stays stored.
     */
    public static void resetInterstitialCount(Context context)
    {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        editor.putInt("int_count", 0);

        editor.commit();
    }

    /**
     * Also removes the MAX_VALUE marker, so shouldShowInterstitial returns false again and
     * isRatePromptDue becomes true once seven more completions are counted.
     */
    public static void resetCompletionCount(Context context)
    {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        editor.putInt("completion_qty", 0);

        editor.commit();
    }

    /**
     * Returns a readable file path for the URI, or null. Document URIs are routed by provider
     * authority, other content URIs go straight to the data column, and file URIs return their
     * path. Any other scheme gives null.
     */
    public static String getPathFromUri(final Context context, final Uri uri)
    {
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri))
        {
            if (isExternalStorageDocument(uri))
            {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];

                // E.g. document id primary:DCIM/a.jpg gives the external storage directory
                // followed by /DCIM/a.jpg.
                if ("primary".equalsIgnoreCase(type))
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                else
                {
                    // Non-primary volume: the part before the first ':' names the volume (e.g. A3B1-DC25)
                    final int separatorIndex = docId.indexOf(':', 1);
                    final String volumeId = docId.substring(0, separatorIndex);
                    final String relativePath = docId.substring(separatorIndex + 1);

                    final String altPath = findStorageRoot(context, volumeId);

                    // When no root is found, this branch ends and the method returns null at its
                    // end.
                    if (altPath != null)
                    {
                        final String fullPath = altPath + "/" + relativePath;

                        final File file = new File(fullPath);

                        // The path built from the found root is preferred when it exists and can
                        // be read.
                        if (file.exists() && file.canRead())
                            return file.getAbsolutePath();

                        // Second try puts the volume id directly under /storage, e.g.
                        // /storage/A3B1-DC25/Music/x.mp3.
                        final File appFallback = new File(File.separator + "storage" + File.separator + volumeId + File.separator + relativePath);
                        if (appFallback.exists() && appFallback.canRead())
                            return appFallback.getAbsolutePath();

                        return null;
                    }
                }
            }
            else if (isDownloadsDocument(uri))
            {
                final String id = DocumentsContract.getDocumentId(uri);
                // A prefixed id such as "msf:12" or "raw:/storage/..." is no number: the document
                // itself is read, as for any other content URI.
                if (!TextUtils.isDigitsOnly(id))
                    return getDataColumn(context, uri, null, null);

                final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));

                return getDataColumn(context, contentUri, null, null);
            }
            else if (isMediaDocument(uri))
            {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];

                // A type other than image, video or audio has no table: the document itself is
                // read, as for any other content URI.
                Uri contentUri = null;

                if ("image".equals(type))
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                else if ("video".equals(type))
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                else if ("audio".equals(type))
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                else
                    return getDataColumn(context, uri, null, null);

                final String selection = "_id=?";
                // E.g. document id image:123 queries the images table for the row with _id 123.
                final String[] selectionArgs = new String[] {split[1]};

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if ("content".equalsIgnoreCase(uri.getScheme()))
        {
            // For this authority the last path segment is returned as it is, without a query.
            if (isGooglePhotosUri(uri))
                return uri.getLastPathSegment();

            return getDataColumn(context, uri, null, null);
        }
        else if ("file".equalsIgnoreCase(uri.getScheme()))
            return uri.getPath();

        return null;
    }

    /**
     * Reads the first row only, and gives null when there is none or its copy fails. The cursor is
     * closed on every path, including a thrown exception.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs)
    {
        Cursor cursor = null;
        final String column = MediaStore.MediaColumns.DATA;
        final String column2 = MediaStore.MediaColumns.DISPLAY_NAME;
        final String[] projection = {column, column2};

        try
        {
            // Asks for the data column and the display name; the name is needed only when the data
            // column is null.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);

            if ( cursor != null && cursor.moveToFirst() )
            {
                final int column_index = cursor.getColumnIndexOrThrow(column);

                // No file path: copy the content into the cache and use that file.
                if ( cursor.getString(column_index) == null )
                {
                    final int column_index2 = cursor.getColumnIndexOrThrow(column2);

                    // The display name becomes the cache file name, so two sources with the same
                    // name share one cache file and the later copy replaces the earlier one.
                    File cachedUri = copyUriToCache(context, cursor.getString(column_index2), uri);

                    return cachedUri != null ? cachedUri.getAbsolutePath() : null;
                }
                else
                    return cursor.getString(column_index);
            }
        }
        finally
        {
            if ( cursor != null )
                cursor.close();
        }

        return null;
    }

    private static File copyUriToCache(final Context context, final String outputFileName, final Uri sourceUri)
    {
        // Only the last path part of the name, so the copy stays inside the cache directory.
        final File dstFile = new File(context.getCacheDir(), new File(outputFileName).getName());
        final byte[] buffer = new byte[8192];
        int len;

        // Both streams are closed on every path; a failed copy gives null.
        try (final FileOutputStream os = new FileOutputStream(dstFile);
             final InputStream is = context.getContentResolver().openInputStream(sourceUri))
        {
            // read returns -1 at the end of the stream, which ends the loop; a null input stream
            // makes read throw, and the catch then returns null.
            while ((len = is.read(buffer, 0, buffer.length)) > 0)
            {
                os.write(buffer, 0, len);
                os.flush();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }

        return dstFile;
    }

    private static boolean isExternalStorageDocument(Uri uri)
    {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri)
    {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri)
    {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static boolean isGooglePhotosUri(Uri uri)
    {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    /**
     * Finds the root of the storage volume with the given id by looking through the external media directories.
     *
     * @param context   Context.
     * @param volumeId  The volume id from the document ID (e.g., "A3B1-DC25")
     * @return          Root path (e.g., "/storage/A3B1-DC25") or null if not found
     */
    private static String findStorageRoot(final Context context, final String volumeId)
    {
        final File[] externalMediaDirs;

        // Scans each non-null media directory path for the volume id and cuts the path just after
        // its first occurrence.
        if ((externalMediaDirs = context.getExternalMediaDirs()) != null)
        {
            for (final File externalMediaDir : externalMediaDirs)
            {
                if (externalMediaDir != null)
                {
                    String path;

                    if ((path = externalMediaDir.getAbsolutePath()) != null)
                    {
                        final int idx;

                        // Check if this path is on the same volume we're looking for
                        // e.g., path = "/storage/real-uuid/Android/media/package"
                        // we need to extract "/storage/real-uuid"
                        if ((idx = path.indexOf(volumeId)) != -1)
                           return path.substring(0, idx) + volumeId;
                    }
                }
            }
        }

        // fallback: with exactly one media directory, use the primary external storage.
        if ( externalMediaDirs != null && externalMediaDirs.length == 1 )
            return Environment.getExternalStorageDirectory().getAbsolutePath();

        // Reached when the array is null, or when nothing matches and there are zero or several
        // directories.
        return null;
    }

    static boolean supportsDynamicColors()
    {
        // True only on Android 12 or later when the library also reports dynamic colours as
        // available.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && DynamicColors.isDynamicColorAvailable();
    }

    /**
     * The preference defaults to true, so supported devices get dynamic colours until the user
     * turns them off.
     */
    static boolean isDynamicColorsEnabled(Activity activity)
    {
        if ( !supportsDynamicColors() )
            return false;
        else
            return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("dynamic_colors_enabled", true);
    }
}
