/*
 * host is read as a different type by each method: a View in commitContent, a ValueMapper in apply
 * and the MainActivity in onSdkInitialized. commitContent wraps content committed by an input
 * method into a clip-based payload and hands it to the View's content receivers. onSdkInitialized
 * creates the ad objects that other listeners later read from static and activity fields.
 */
package app.gallery;

import content.ContentBuilder;
import content.ContentPayload;
import content.ContentReceivers;
import content.LegacyContentBuilder;

import function.ValueMapper;

import inputconnection.ContentInfoHolder;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;

import com.applovin.impl.ql;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.appsnetic.VIVOY53sWALLS.MainActivity;
import com.appsnetic.VIVOY53sWALLS.R;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener, ValueMapper {

    public final Object host;

    public SdkInitListener(Object host) {
        this.host = host;
    }

    /**
     * Returns false only if the read-permission request fails; otherwise it returns whether
     * performReceiveContent returned null for the payload.
     */
    public boolean commitContent(final ContentInfoHolder inputContentInfoCompat, final int flags,
                                 Bundle opts) {
        // On API 25+ with INPUT_CONTENT_GRANT_READ_URI_PERMISSION, a failed requestPermission
        // returns false before anything is delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfoCompat.impl.requestPermission();

            } catch (final Exception ex) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed",
                        ex);
                return false;
            }
            final Parcelable parcelable = (Parcelable) inputContentInfoCompat.impl.unwrap();

            // The caller's Bundle is copied rather than changed, and a new one is made if none was
            // given, before the content info is added under the androidx key.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }

            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }

        // The clip takes its description from the content info and holds one item with the content
        // URI; the link URI and extras go on the builder.
        final ClipData clipData =
                new ClipData(inputContentInfoCompat.impl.getDescription(),
                        new ClipData.Item(inputContentInfoCompat.impl.getContentUri()));
        final ContentBuilder builder;
        // API 31+ uses ContentInfoHolder, while older versions fill LegacyContentBuilder fields
        // directly. Both paths use SOURCE_INPUT_METHOD.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new ContentInfoHolder(clipData, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            builder = new LegacyContentBuilder();
            ((LegacyContentBuilder) builder).clip = clipData;
            ((LegacyContentBuilder) builder).source = ContentInfo.SOURCE_INPUT_METHOD;
        }
        builder.setLinkUri(inputContentInfoCompat.impl.getLinkUri());
        builder.setExtras(opts);

        final ContentPayload payload = builder.build();
        return ContentReceivers.performReceiveContent((View) this.host, payload) == null;
    }

    @Override
    public Object apply(Object value) {
        // Casts host and value to the types the static helper expects, and returns its result
        // unchanged.
        return com.applovin.impl.sdk.ad.b_2.M(
                (ValueMapper) this.host, (ql) value
        );
    }

    /**
     * Creates and starts loading separate interstitials for image taps, setting a wallpaper and
     * downloads. The static fields stay null until this runs, which is why callers check for null.
     */
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration sdkConfiguration) {
        MainActivity mainActivity = (MainActivity) this.host;
        // Three interstitials with separate ad unit strings are created, and each starts loading
        // at once; isReady stays false until its load completes.
        MainActivity.imageInterstitialAd = new MaxInterstitialAd(
                mainActivity.getString(R.string.app_interstitial),
                mainActivity);
        MainActivity.imageInterstitialAd.loadAd();

        MainActivity.interstitialAd = new MaxInterstitialAd(
                mainActivity.getString(R.string.app_interstitial2),
                mainActivity);
        MainActivity.interstitialAd.loadAd();

        MainActivity.downloadInterstitialAd = new MaxInterstitialAd(
                mainActivity.getString(R.string.app_interstitial3),
                mainActivity);
        MainActivity.downloadInterstitialAd.loadAd();


        // The bottom container must exist in the activity layout. It is handed to the listener as
        // variant 2, which the listener's default branch treats as the main-screen ad.
        FrameLayout container = mainActivity.findViewById(R.id.adContainer_bottom_ad);

        mainActivity.nativeAdLoader = new MaxNativeAdLoader(
                mainActivity.getString(R.string.app_nativead), mainActivity);
        // The listener is set before loadAd so that the load result reaches it.
        mainActivity.nativeAdLoader.setNativeAdListener(
                new NativeAdLoadListener(mainActivity, 2, container));
        mainActivity.nativeAdLoader.loadAd();
    }
}
