package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for the ad SDK's native ad view (an ad service, not rebuilt here): shows the word "Ad". */
public final class MaxNativeAdView extends FrameLayout {

    public MaxNativeAdView(Context context) {
        super(context);
        TextView label = new TextView(context);
        label.setText("Ad");
        addView(label);
    }
}
