package com.applovin.mediation;

/** Stand-in for one ad of the ad SDK (an ad service, not rebuilt here). */
public final class MaxAd {
}
