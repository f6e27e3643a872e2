/*
 * Receives native ad load results and places each ad view in the container it was built for.
 * Variants 0 and 1 come from the grid adapter, with the adapter as owner and an AdViewHolder as
 * container. Any other variant comes from the main activity, with its bottom FrameLayout as
 * container. The owner keeps one current ad, so a newly loaded ad first destroys the previous one.
 */
package app.gallery;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.appsnetic.VIVOY53sWALLS.MainActivity;

public final class NativeAdLoadListener extends MaxNativeAdListener {

    public final int variant;

    public final Object owner;

    public final Object container;

    public NativeAdLoadListener(Object owner, int variant, Object container) {
        this.variant = variant;
        this.owner = owner;
        this.container = container;
    }

    private final void onImageRowAdClicked(MaxAd ad) {

    }

    private final void onAdRowAdClicked(MaxAd ad) {

    }

    private final void onBottomAdClicked(MaxAd ad) {

    }

    private final void onBottomAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public final void onNativeAdClicked(MaxAd ad) {

    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        // A failed grid ad hides its slot with GONE so it takes no space; the main-screen variant
        // leaves its container as it is.
        switch (this.variant) {
            case 0 -> {
                ((AdViewHolder) this.container).adContainer.setVisibility(View.GONE);
            }
            case 1 -> {
                ((AdViewHolder) this.container).adContainer.setVisibility(View.GONE);
            }
            default -> {

            }
        }
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // Variants 0 and 1 do the same work. The previous ad is destroyed through the owner's
        // loader before being replaced, and removeAllViews keeps a reused holder from stacking ad
        // views.
        switch (this.variant) {
            case 0 -> {
                WallpaperAdapter adapter = (WallpaperAdapter) this.owner;
                MaxAd maxAd = adapter.nativeAd;
                if (maxAd != null) {
                    adapter.nativeAdLoader.destroy(maxAd);
                }
                adapter.nativeAd = ad;

                AdViewHolder viewHolder = (AdViewHolder) this.container;
                viewHolder.adContainer.removeAllViews();
                viewHolder.adContainer.addView(nativeAdView);
            }

            case 1 -> {
                WallpaperAdapter adapter = (WallpaperAdapter) this.owner;
                MaxAd maxAd = adapter.nativeAd;
                if (maxAd != null) {
                    adapter.nativeAdLoader.destroy(maxAd);
                }
                adapter.nativeAd = ad;

                AdViewHolder viewHolder = (AdViewHolder) this.container;
                viewHolder.adContainer.removeAllViews();
                viewHolder.adContainer.addView(nativeAdView);
            }
            default -> {
                // Same destroy-and-replace steps, using the activity's ad fields instead of the
                // adapter's.
                MainActivity activity = (MainActivity) this.owner;

                MaxAd maxAd = activity.nativeAd;
                if (maxAd != null) {
                    activity.nativeAdLoader.destroy(maxAd);
                }
                activity.nativeAd = ad;

                FrameLayout container = (FrameLayout) this.container;
                container.removeAllViews();
                container.addView(nativeAdView);
            }
        }
    }

}
