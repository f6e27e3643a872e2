package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

/**
 * Stand-in for the ad SDK's native ad loader (an ad service, not rebuilt here), with no network:
 * loadAd hands the listener, on the main looper, a new ad and a view that shows it.
 */
public final class MaxNativeAdLoader {

    private final Context context;

    private MaxNativeAdListener listener;

    /**
     * The ad unit id is ignored, unlike the SDK, which requests ads for it.
     */
    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd()));
    }

    /** The stand-in's ads hold nothing to release. */
    public void destroy(MaxAd ad) {
    }
}
