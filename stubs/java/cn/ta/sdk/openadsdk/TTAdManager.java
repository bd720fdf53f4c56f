package cn.ta.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK's manager (outside code): makes the loader of ads.
 */
public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
