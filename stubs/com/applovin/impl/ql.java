package com.applovin.impl;

/** Stand-in for a value type inside the ad SDK (an ad service, not rebuilt here). */
public final class ql {
}
