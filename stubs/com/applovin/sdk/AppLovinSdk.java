package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppLovin ad SDK's entry point (an ad service, not rebuilt here): initialising
 * needs no network and tells the listener on the main looper.
 */
public final class AppLovinSdk {

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration sdkConfiguration);
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // Always succeeds, unlike the SDK, whose initialisation contacts its servers.
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }
}
