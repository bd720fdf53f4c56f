package com.adsdk.mobilead;

import cn.ta.sdk.openadsdk.TTNativeAd;

/**
 * The interaction listener a feed view registers with its ad, told also when the ad is closed.
 */
public interface AdContext extends TTNativeAd.AdInteractionListener {
    void onAdClosed();
}
