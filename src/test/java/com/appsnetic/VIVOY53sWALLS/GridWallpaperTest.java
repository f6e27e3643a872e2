/*
 * Drives the wallpaper grid in Robolectric. open starts MainActivity, clicks its wallpapers button
 * and builds GridWallpaper from the intent that click started, so the grid gets the same extras
 * and the static ads MainActivity loaded. holder lays the list out at a fixed 1080 by 1920 so that
 * view holders exist for adapter positions. The tests cover item count, span sizes, thumbnail and
 * native ad rows, the failure callback that hides an ad row, and taps that open ViewActivity with
 * or without an interstitial first.
 */
package com.appsnetic.VIVOY53sWALLS;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.gallery.AdViewHolder;
import app.gallery.CompatUtils;
import app.gallery.ImageViewHolder;
import app.gallery.NativeAdLoadListener;

@RunWith(RobolectricTestRunner.class)
public class GridWallpaperTest {

    private GridWallpaper open() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Runs work that start-up posted to the main looper, such as the ad callbacks posted by
        // the ad classes used here.
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.wallpapers).performClick();
        Intent intent = shadowOf(main.getApplication()).getNextStartedActivity();
        GridWallpaper grid = Robolectric.buildActivity(GridWallpaper.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return grid;
    }

    private static RecyclerView.ViewHolder holder(GridWallpaper grid, int position) {
        RecyclerView list = grid.findViewById(R.id.grid);
        // A RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without this.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void gridShowsWallpapersAndFullWidthAdRows() throws InterruptedException {
        GridWallpaper grid = open();
        RecyclerView list = grid.findViewById(R.id.grid);
        // The item count is expected to equal the number of wallpaper resource ids, even though a
        // position such as 4 holds an ad row.
        assertEquals(CompatUtils.getWallpaperResourceIds().size(), list.getAdapter().getItemCount());
        GridLayoutManager layoutManager = (GridLayoutManager) list.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spans = layoutManager.getSpanSizeLookup();
        // Position 0 fills one span while position 4 fills the whole span count, so that ad row
        // takes the grid's full width.
        assertEquals(1, spans.getSpanSize(0));
        assertEquals(layoutManager.getSpanCount(), spans.getSpanSize(4));
        assertEquals(2, grid.adapter.getItemViewType(9));

        ImageView thumbnail = ((ImageViewHolder) holder(grid, 0)).thumbnail;
        // The thumbnail arrives asynchronously, so this polls up to 300 times with 10 ms sleeps,
        // about 3 seconds, and idles the looper each round so the result can be posted.
        for (int i = 0; i < 300 && thumbnail.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull(thumbnail.getDrawable());

        AdViewHolder adRow = (AdViewHolder) holder(grid, 4);
        // The loader posts the native ad view to the main looper, so idling lets it be added
        // before the container is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(adRow.adContainer.getChildAt(0) instanceof MaxNativeAdView);
        assertNotNull(grid.adapter.nativeAd);

        // Calls the failure callback directly, with a new listener for position 1 and this row; a
        // failed load is expected to hide the row's container.
        new NativeAdLoadListener(grid.adapter, 1, adRow).onNativeAdLoadFailed("native_ad", new MaxError());
        assertEquals(View.GONE, adRow.adContainer.getVisibility());
    }

    @Test
    public void tapOpensViewerAtItsPosition() {
        GridWallpaper grid = open();
        // Clearing the shared interstitial makes the tap open the viewer at once, with no ad
        // first.
        MainActivity.imageInterstitialAd = null;
        holder(grid, 7).itemView.performClick();
        // The viewer receives the tapped adapter position as its "image" extra.
        assertEquals(7, shadowOf(grid).getNextStartedActivity().getIntExtra("image", -1));
    }

    @Test
    public void tapShowsReadyInterstitialThenOpensViewer() {
        GridWallpaper grid = open();
        // The interstitial loaded when MainActivity started is still held in the static field, so
        // the tap shows it before opening the viewer.
        assertTrue(MainActivity.imageInterstitialAd.isReady());
        holder(grid, 2).itemView.performClick();
        // showAd only posts its displayed and hidden callbacks, so nothing has started yet; the
        // viewer opens once idling runs them.
        assertNull(shadowOf(grid).getNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        Intent viewer = shadowOf(grid).getNextStartedActivity();
        assertEquals(ViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getIntExtra("image", -1));
    }
}
