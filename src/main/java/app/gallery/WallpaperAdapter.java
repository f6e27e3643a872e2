/*
 * Feeds the wallpaper grid, mixing image cells with native ad rows. getItemViewType marks every
 * adInterval-th position as an ad. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder either loads the image with Glide or starts a native ad load whose listener
 * fills the holder. nativeAdLoader and nativeAd are shared with that listener, which replaces the
 * stored ad.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.appsnetic.VIVOY53sWALLS.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Number of image after which an Ad is inserted in the grid.
     */
    public static int adInterval;

    public ArrayList items;

    public Context context;

    public MaxNativeAdLoader nativeAdLoader;

    public MaxAd nativeAd;

    @Override
    public final int getItemCount() {
        // The count includes ad positions, since items supplies the size and ads take positions
        // inside it.
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Counting from 1, each adInterval-th position is an ad: with adInterval 5, positions 4, 9
        // and 14 give 2. adInterval must be set above 0, or the modulo throws ArithmeticException.
        return (position + 1) % adInterval == 0 ? 2 : 1;
    }

    @Override

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = this.getItemViewType(position);
        Context context = this.context;

        if (viewType == 1) {
            if (this.getItemViewType(position) == 1) {

                Glide.with(context)
                        .load((Integer) CompatUtils.getWallpaperResourceIds().get(position))
                        .into(((ImageViewHolder) holder).thumbnail);
            } else {

                this.nativeAdLoader = new MaxNativeAdLoader(
                        context.getResources().getString(R.string.app_nativead), context
                );
                this.nativeAdLoader.setNativeAdListener(
                        new NativeAdLoadListener(this, 0, holder)
                );
                this.nativeAdLoader.loadAd();
            }
        } else {
            // Each ad bind creates a new loader and replaces nativeAdLoader, with the holder as
            // the listener's container.
            this.nativeAdLoader = new MaxNativeAdLoader(
                    context.getResources().getString(R.string.app_nativead), context
            );
            this.nativeAdLoader.setNativeAdListener(
                    new NativeAdLoadListener(this, 1, holder)
            );
            this.nativeAdLoader.loadAd();
        }

        // Every cell, ad rows included, opens the viewer at its position when tapped.
        holder.itemView.setOnClickListener(
                new ImageClickListener(this, position)
        );
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.admob_native_check,
                            parent, false);
            holder = new AdViewHolder(view);
            ((AdViewHolder) holder).adContainer = view.findViewById(R.id.container_native);

            FrameLayout frLayout = view.findViewById(R.id.adContainer_bottom_nativead);

        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.wallpaper_layout, parent, false);
            holder = new ImageViewHolder(view);
            ((ImageViewHolder) holder).thumbnail = view.findViewById(R.id.thumbnail);
        }
        return holder;
    }
}
