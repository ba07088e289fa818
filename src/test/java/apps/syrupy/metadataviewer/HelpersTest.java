/*
 * Checks three helper rules under Robolectric against the app's default SharedPreferences: when
 * completions make the rate prompt due and when interstitials come up, how the stored eucookie
 * maps to the two consent answers, and how getPathFromUri turns file, content and document URIs
 * into a readable path.
 */
package apps.syrupy.metadataviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

/**
 * The rules under the jobs: the usage counters, the consent values and the URI-to-path mapping.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp()
    {
        context = RuntimeEnvironment.getApplication();
        // The helpers read and write this default store, so keys put here are the ones they see.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Test
    public void completionAndInterstitialCounters()
    {
        // Six completions leave the prompt not due and the seventh makes it due, so the threshold
        // is seven.
        for (int i = 0; i < 6; i++)
            AppAdsHelper.incrementCompletionCount(context);
        assertFalse(AppAdsHelper.isRatePromptDue(context));
        AppAdsHelper.incrementCompletionCount(context);
        assertTrue(AppAdsHelper.isRatePromptDue(context));

        // Before the marker nothing is counted.
        assertFalse(AppAdsHelper.shouldShowInterstitial(context));
        assertFalse(prefs.contains("int_count"));

        // After endRatePrompt, one more completion leaves the count at Integer.MAX_VALUE, so the
        // increment must stop there rather than wrap to a negative value; interstitial counting
        // now runs.
        AppAdsHelper.endRatePrompt(context);
        assertFalse(AppAdsHelper.isRatePromptDue(context));
        AppAdsHelper.incrementCompletionCount(context);
        assertEquals(Integer.MAX_VALUE, AppAdsHelper.getCompletionCount(context));
        assertTrue(AppAdsHelper.shouldShowInterstitial(context));

        // After a reset the interstitial is refused twice and allowed on the third call, so each
        // call counts one step.
        AppAdsHelper.resetInterstitialCount(context);
        assertFalse(AppAdsHelper.shouldShowInterstitial(context));
        assertFalse(AppAdsHelper.shouldShowInterstitial(context));
        assertTrue(AppAdsHelper.shouldShowInterstitial(context));
    }

    @Test
    public void consentValuesFollowTheStoredEuCookie()
    {
        // With no eucookie stored both answers are false; 1 allows only personalized ads and 2
        // only non-personalized ones.
        assertFalse(ConsentHelper.allowsPersonalizedAds(context));
        assertFalse(ConsentHelper.allowsNonPersonalizedAds(context));

        prefs.edit().putInt("eucookie", 1).commit();
        assertTrue(ConsentHelper.allowsPersonalizedAds(context));
        assertFalse(ConsentHelper.allowsNonPersonalizedAds(context));

        prefs.edit().putInt("eucookie", 2).commit();
        assertFalse(ConsentHelper.allowsPersonalizedAds(context));
        assertTrue(ConsentHelper.allowsNonPersonalizedAds(context));
    }

    @Test
    public void pathFromUriGivesAFilePathOrACacheCopy() throws Exception
    {
        File file = folder.newFile("photo.jpg");
        Files.write(file.toPath(), new byte[] {1, 2, 3, 4, 5});
        assertEquals(file.getAbsolutePath(), AppAdsHelper.getPathFromUri(context, Uri.fromFile(file)));

        // ImageProvider answers with no DATA column, so the helper copies the bytes into the cache
        // directory under the display name; the five-byte length shows the copy is whole.
        Robolectric.setupContentProvider(ImageProvider.class, ImageProvider.AUTHORITY);
        String path = AppAdsHelper.getPathFromUri(context, ImageProvider.uriFor(file));
        assertEquals(new File(context.getCacheDir(), "photo.jpg").getAbsolutePath(), path);
        assertEquals(5, new File(path).length());

        // A Downloads id with a prefix, and a media document that is no image, video or audio:
        // each document is read through itself.
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        for (String authority : new String[] {"com.android.providers.downloads.documents", "com.android.providers.media.documents"})
        {
            // The provider must be registered with the documents-provider intent filter, or
            // DocumentsContract would not treat these URIs as document URIs.
            ComponentName component = new ComponentName(authority, ImageProvider.class.getName());
            packageManager.addProviderIfNotPresent(component).authority = authority;
            packageManager.addIntentFilterForProvider(component, new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
            Robolectric.setupContentProvider(ImageProvider.class, authority);
            Uri document = DocumentsContract.buildDocumentUri(authority, "document:" + file.getAbsolutePath());
            // The query still goes to ImageProvider, whose display name is the last segment of the
            // decoded path, photo.jpg, while the bytes come from this registered three-byte
            // stream.
            shadowOf(context.getContentResolver()).registerInputStream(document, new ByteArrayInputStream(new byte[] {6, 7, 8}));
            assertEquals(path, AppAdsHelper.getPathFromUri(context, document));
            // Both authorities reuse the same cache path and the length drops from five to three,
            // so each copy overwrites the one before.
            assertEquals(3, new File(path).length());
        }
    }
}
