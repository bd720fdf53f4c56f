package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the second ad SDK that plug-in B calls (outside code). It serves only what an
 * example or a test put in for a slot id with putAd: an ad, or a list of ads (which may be
 * empty), served once. Any other slot is answered with an error. Answers come on the main looper.
 */
public final class KsAdSDK {
    static final int NO_AD = 40003;
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Long, Object> ADS = new HashMap<>();
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static synchronized void putAd(long posId, Object adOrList) {
        ADS.put(posId, adOrList);
    }

    static synchronized Object takeAd(long posId) {
        return ADS.remove(posId);
    }
}
