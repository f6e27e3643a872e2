package com.applovin.mediation;

/** Stand-in for the ad SDK's load or display error (an ad service, not rebuilt here). */
public final class MaxError {
}
