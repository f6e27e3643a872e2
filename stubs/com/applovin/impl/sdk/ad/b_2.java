package com.applovin.impl.sdk.ad;

import com.applovin.impl.ql;

import function.ValueMapper;

/** Stand-in for a helper inside the ad SDK (an ad service, not rebuilt here): maps a value. */
public final class b_2 {

    public static Object M(ValueMapper mapper, ql value) {
        return mapper.apply(value);
    }
}
