/*
 * Entry screen: binds five menu views to MenuItemClickListener instances that differ only by their
 * index, 0 through 4, then starts the ad SDK with a SdkInitListener holding this activity. The
 * three interstitial slots are static, so they outlive this activity and are shared with any class
 * reading them, while the native ad loader and ad belong to each instance.
 */
package com.appsnetic.VIVOY53sWALLS;

import android.app.Activity;
import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;

import app.gallery.MenuItemClickListener;
import app.gallery.SdkInitListener;

/**
 * The menu. The interstitials stay null until SdkInitListener creates them once the ad SDK has
 * initialised.
 */
public class MainActivity extends Activity {

    public static MaxInterstitialAd imageInterstitialAd;

    public static MaxInterstitialAd interstitialAd;

    public static MaxInterstitialAd downloadInterstitialAd;

    public MaxNativeAdLoader nativeAdLoader;

    public MaxAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.wallpapers).setOnClickListener(new MenuItemClickListener(this, 0));
        findViewById(R.id.rate).setOnClickListener(new MenuItemClickListener(this, 1));
        findViewById(R.id.more_apps).setOnClickListener(new MenuItemClickListener(this, 2));
        findViewById(R.id.privacy_policy).setOnClickListener(new MenuItemClickListener(this, 3));
        findViewById(R.id.share_app).setOnClickListener(new MenuItemClickListener(this, 4));
        // Runs last, after every click listener is wired; its callback arrives later through the
        // listener.
        AppLovinSdk.initializeSdk(this, new SdkInitListener(this));
    }
}
