/*
 * Gives grid span sizes from the adapter's view types, so ad rows stretch across the grid while
 * images fill single cells.
 */
package app.gallery;

import layout.SpanLookup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.appsnetic.VIVOY53sWALLS.GridWallpaper;

public final class WallpaperSpanSizeLookup extends SpanLookup {

    public final GridWallpaper wallpaper;

    public final GridLayoutManager layoutManager;

    @Override
    public final int getSpanSize(int position) {
        // With a span count of 3, an image position returns 1 and an ad position returns 3.
        int type = this.wallpaper.adapter.getItemViewType(position);
        if (type != 1) {

            int n = -1;

            // Ad rows take the full width of the grid
            if (type == 2) {

                n = this.layoutManager.getSpanCount();
            }

            return n;
        }

        return 1;
    }


    public WallpaperSpanSizeLookup(GridWallpaper wallpaper,
                                   GridLayoutManager layoutManager) {
        this.wallpaper = wallpaper;
        this.layoutManager = layoutManager;
    }
}
