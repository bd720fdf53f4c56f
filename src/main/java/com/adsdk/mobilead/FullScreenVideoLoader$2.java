/*
 * Receives the load outcome for one request made by FullScreenVideoLoader.requestFullScreenVideo.
 * An error or a cached ad interrupts the loader's watchdog thread, so a timeout is reported only
 * when neither arrives first. Errors are reported with the numeric code and passed on as ERROR. A
 * cached ad is stored on the loader, announced as READY_AD, given an interaction listener and
 * shown at once. The plain load callbacks do nothing, because showing waits for caching.
 */
package com.adsdk.mobilead;

import android.app.Activity;

import cn.ta.sdk.openadsdk.TTAdNative;
import cn.ta.sdk.openadsdk.TTFullScreenVideoAd;

final class FullScreenVideoLoader$2 implements TTAdNative.FullScreenVideoAdListener {

    final AdConfig adConfig;
    final Activity activity;
    final String codeId;
    final GbyteAdCallback callback;
    /**
     * Same object as adConfig; its clickable flag and request tick are read on every report, also
     * by the interaction listener.
     */
    AdConfig adInfo;
    final FullScreenVideoLoader loader;


    FullScreenVideoLoader$2(FullScreenVideoLoader fullScreenVideoLoader, AdConfig adConfigObj1, Activity context,
                            String codeid, GbyteAdCallback callbackObj2) {
        loader = fullScreenVideoLoader;
        adConfig = adConfigObj1;
        activity = context;
        codeId = codeid;
        callback = callbackObj2;
        adInfo = adConfig;
    }

    public void onError(int code, String message) {
        AdManager.reportEventWithResult(activity, codeId, "displayByteFullScreenVideo",
                adInfo.isClickable, GbyteAdResult.ERROR, String.valueOf(code), adInfo.requestTick);
        if (callback != null) {
            callback.result(GbyteAdResult.ERROR);
        }

        // Interrupting the sleeping watchdog makes it return without reporting TIME_OUT on top of
        // this error.
        if (loader.thread != null) {
            loader.thread.interrupt();
        }
    }

    // 广告加载回调，展示放在缓存就绪回调中
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
    }

    public void onFullScreenVideoCached() {
    }

    // 广告缓存就绪回调
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        if (loader.thread != null) {
            loader.thread.interrupt();
        }

        new StringBuilder("FULL load:").append(ad);
        loader.fullScreenVideoAd = ad;
        // A null ad is reported as a caching failure, with the message as the detail string.
        if (loader.fullScreenVideoAd == null) {
            String errorMessage = "缓存视频失败";
            AdManager.reportEventWithResult(activity, codeId, "displayByteFullScreenVideo",
                    this.adInfo.isClickable, GbyteAdResult.ERROR, errorMessage,
                    this.adInfo.requestTick);
            if (callback != null) {
                callback.result(GbyteAdResult.ERROR);
            }
        } else {
            if (callback != null) {
                callback.result(GbyteAdResult.READY_AD);
            }
            // The listener is attached before showing, so it is in place when the ad's show and
            // click events start.
            loader.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenVideoLoader$2$1(this));
            // Uses the loader's activity, which a later request overwrites, rather than this
            // listener's own activity.
            loader.fullScreenVideoAd.showFullScreenVideoAd(loader.activity);
        }
    }
}
