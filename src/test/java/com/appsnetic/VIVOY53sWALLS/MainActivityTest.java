/*
 * Starts MainActivity in Robolectric and checks its menu: the button labels, the three
 * interstitials and the bottom native ad that start-up loads, and the intent each menu button
 * starts. start idles the main looper after setup so that callbacks posted during start-up have
 * run. click presses a view and returns the next activity the application was asked to start, or
 * null. The last test makes intent resolution strict, to check what happens when no app can open a
 * link.
 */
package com.appsnetic.VIVOY53sWALLS;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Web address of the app's store page, expected both as the fallback when rating and as the
     * shared text.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.appsnetic.VIVOY53sWALLS";

    private MainActivity start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void startShowsMenuAndLoadsAds() {
        MainActivity activity = start();
        assertEquals("Wallpapers", ((Button) activity.findViewById(R.id.wallpapers)).getText().toString());
        assertEquals("Share app", ((Button) activity.findViewById(R.id.share_app)).getText().toString());

        // Start-up is expected to load all three interstitials, and loadAd here makes each one
        // ready before it returns.
        assertTrue(MainActivity.imageInterstitialAd.isReady());
        assertTrue(MainActivity.interstitialAd.isReady());
        assertTrue(MainActivity.downloadInterstitialAd.isReady());

        FrameLayout bottom = activity.findViewById(R.id.adContainer_bottom_ad);
        // The bottom container is expected to hold exactly one native ad view, whose first child
        // is its label.
        assertEquals(1, bottom.getChildCount());
        MaxNativeAdView ad = (MaxNativeAdView) bottom.getChildAt(0);
        assertEquals("Ad", ((TextView) ad.getChildAt(0)).getText().toString());
        assertNotNull(activity.nativeAd);
    }

    @Test
    public void menuActionsStartTheirIntents() {
        MainActivity activity = start();
        assertEquals(GridWallpaper.class.getName(), click(activity, R.id.wallpapers).getComponent().getClassName());
        // Rate is expected to try the store app's market URI before anything else.
        assertEquals(Uri.parse("market://details?id=com.appsnetic.VIVOY53sWALLS"), click(activity, R.id.rate).getData());
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", click(activity, R.id.more_apps).getDataString());
        assertEquals("https://wallpapers.example/privacypolicy", click(activity, R.id.privacy_policy).getDataString());

        // Share goes through a chooser; the share intent itself travels in the chooser's
        // EXTRA_INTENT and carries the store address as both subject and text.
        Intent chooser = click(activity, R.id.share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuFallsBackWhenNothingOpensTheLink() {
        MainActivity activity = start();
        // With checkActivities on, starting an intent that nothing resolves throws, so only the
        // browser registered below can open anything.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only a view of the store's web address resolves, to a made-up browser; the market URI
        // and the other links do not.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);

        // When the market URI fails to resolve, rate is expected to fall back to the web address,
        // which the browser accepts.
        assertEquals(STORE, click(activity, R.id.rate).getDataString());

        for (int id : new int[]{R.id.more_apps, R.id.privacy_policy}) {
            // Toasts are reset each round, so the text checked is the one this button's click
            // produced.
            ShadowToast.reset();
            activity.findViewById(id).performClick();
            // Neither link resolves, and each button is expected to show this toast instead of
            // throwing.
            assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
        }
    }
}
