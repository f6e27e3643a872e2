/*
 * Checks the full-screen viewer: swiping its pager, setting a wallpaper for home, lock or both,
 * saving to the gallery and sharing through a content URI. open starts MainActivity so that the
 * interstitials load, optionally clears the two the viewer uses, then builds ViewActivity with the
 * position as the "image" extra, as the grid does. Each action is checked both with an ad and
 * without one. With an ad, the work waits until the ad's hidden callback runs on the main looper.
 */
package com.appsnetic.VIVOY53sWALLS;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import app.gallery.CompatUtils;

@RunWith(RobolectricTestRunner.class)
public class ViewActivityTest {

    /** Starts the app, so the ads load, and opens the viewer as the grid does. */
    private ViewActivity open(int position, boolean withAds) {
        Robolectric.setupActivity(MainActivity.class);
        shadowOf(getMainLooper()).idle();
        if (!withAds) {
            MainActivity.interstitialAd = null;
            MainActivity.downloadInterstitialAd = null;
        }
        Intent intent = new Intent().putExtra("image", position);
        return Robolectric.buildActivity(ViewActivity.class, intent).setup().get();
    }

    /**
     * Resource id of the wallpaper at the given position, from the same list whose size sets the
     * pager's page count.
     */
    private static int resource(int position) {
        return (Integer) CompatUtils.getWallpaperResourceIds().get(position);
    }

    @Test
    public void pagerOpensAtPositionAndFollowsSwipes() {
        ViewActivity viewer = open(9, false);
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(9, pager.getCurrentItem());
        assertEquals(CompatUtils.getWallpaperResourceIds().size(), pager.getAdapter().getCount());
        // A page change is expected to update the viewer's position field at once, with no idling
        // needed.
        pager.setCurrentItem(10);
        assertEquals(10, viewer.position);
    }

    /**
     * option picks the dialog button by index: 0 home, 1 lock, 2 both. flags lists the
     * WallpaperManager flags whose ids should change, where 1 is FLAG_SYSTEM (home) and 2 is
     * FLAG_LOCK. For example, option 2 with flags 2, 1 expects both ids to change.
     */
    private void setWallpaper(int position, int option, boolean withAds, int... flags) {
        ViewActivity viewer = open(position, withAds);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(viewer);
        // Ids before the click, indexed by flag minus one, so a changed id shows which screens
        // were set.
        int[] before = {wallpaperManager.getWallpaperId(1), wallpaperManager.getWallpaperId(2)};
        viewer.findViewById(R.id.set).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(new int[]{R.id.home_screen, R.id.lock_screen, R.id.lock_home_screen}[option]).performClick();
        // The dialog is expected to close on a choice whether or not an ad is shown.
        assertFalse(dialog.isShowing());
        // Without an ad the wallpaper is set during the click itself; with one, it waits for the
        // callbacks that showAd posts, so it is not set yet.
        assertEquals(!withAds, wallpaperManager.hasResourceWallpaper(resource(position)));
        shadowOf(getMainLooper()).idle();
        assertTrue(wallpaperManager.hasResourceWallpaper(resource(position)));
        for (int which = 1; which <= 2; which++) {
            // A screen is expected to change only if its flag is listed; flags[1] is read only
            // when two flags were given.
            boolean set = flags[0] == which || flags.length > 1 && flags[1] == which;
            assertEquals(set, wallpaperManager.getWallpaperId(which) != before[which - 1]);
        }
    }

    @Test
    public void setOptionsApplyTheWallpaperAtOnce() {
        setWallpaper(3, 0, false, 1);
        setWallpaper(4, 1, false, 2);
        // Flags are given lock first here, which works because the loop looks for each screen's
        // flag in either slot.
        setWallpaper(5, 2, false, 2, 1);
    }

    @Test
    public void setOptionsApplyTheWallpaperAfterTheAd() {
        setWallpaper(3, 0, true, 1);
        setWallpaper(4, 1, true, 2);
        setWallpaper(5, 2, true, 2, 1);
    }

    @Test
    public void downloadSavesToGalleryAfterTheAd() {
        ViewActivity viewer = open(5, true);
        viewer.findViewById(R.id.download).performClick();
        // Showing the ad clears it, so it is not ready until loadAd runs again.
        assertFalse(MainActivity.downloadInterstitialAd.isReady());
        shadowOf(getMainLooper()).idle();
        assertEquals("Wallpaper Downloaded", ShadowToast.getTextOfLatestToast());
        ShadowContentResolver.InsertStatement insert = shadowOf(viewer.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("Wallpapers0", insert.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        // Ready again means the app called loadAd after the ad was hidden, so the next download
        // has an ad.
        assertTrue(MainActivity.downloadInterstitialAd.isReady());
    }

    @Test
    public void downloadWithoutAdOnlyTellsSo() {
        ViewActivity viewer = open(5, false);
        viewer.findViewById(R.id.download).performClick();
        shadowOf(getMainLooper()).idle();
        // Without the download ad nothing is saved; the click only shows this toast.
        assertEquals("Internet not available", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(viewer.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void shareHandsOnAContentUriThatReadsTheImage() throws Exception {
        ViewActivity viewer = open(8, false);
        shareReadsTheImage(viewer);
        // Shares at the test's own SDK level and again with SDK_INT set to N_MR1 (API 25); the
        // finally block restores the real value so later tests see the true level.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            shareReadsTheImage(viewer);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    private static void shareReadsTheImage(ViewActivity viewer) throws Exception {
        viewer.findViewById(R.id.share).performClick();
        // Share goes through a chooser whose EXTRA_INTENT holds the share intent, with the image
        // URI in EXTRA_STREAM.
        Intent chooser = shadowOf(viewer.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.appsnetic.VIVOY53sWALLS", uri.getAuthority());
        // The URI's last path segment is expected to name a file the viewer wrote to its files
        // directory.
        File written = new File(viewer.getFilesDir(), uri.getLastPathSegment());
        try (InputStream in = viewer.getContentResolver().openInputStream(uri)) {
            // Reading through the resolver is expected to give exactly that file's bytes, showing
            // the URI serves the written image.
            assertArrayEquals(Files.readAllBytes(written.toPath()), in.readAllBytes());
        }
    }
}
