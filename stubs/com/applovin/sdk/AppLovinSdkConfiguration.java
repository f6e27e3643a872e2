package com.applovin.sdk;

/** Stand-in for the ad SDK's configuration (an ad service, not rebuilt here): carries nothing. */
public final class AppLovinSdkConfiguration {
}
