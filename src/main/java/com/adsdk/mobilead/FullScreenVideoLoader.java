/*
 * Loads and shows one full-screen video ad per request through the TTAdSdk native loader.
 * requestFullScreenVideo builds the ad slot from the code id and AdConfig, starts the asynchronous
 * load with a FullScreenVideoLoader$2 listener, then starts a FullScreenVideoLoader$3 watchdog
 * thread. The listeners write the cached ad back into this object and read its thread and
 * closeRunnable, so these fields are shared between the request and its callbacks. Each new
 * request replaces activity, adSlot, adNative and thread, so only the latest request's state is
 * kept.
 */
package com.adsdk.mobilead;

import android.app.Activity;

import cn.ta.sdk.openadsdk.AdSlot;
import cn.ta.sdk.openadsdk.TTAdLoadType;
import cn.ta.sdk.openadsdk.TTAdNative;
import cn.ta.sdk.openadsdk.TTAdSdk;
import cn.ta.sdk.openadsdk.TTFullScreenVideoAd;

public final class FullScreenVideoLoader extends HandlerHolder {
    Activity activity;

    public FullScreenVideoLoader(AdManager adManager) {
        this.manager = adManager;
    }

    AdManager manager;
    AdSlot adSlot;
    TTAdNative adNative;
    TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Posted 30 seconds after an ad shows, removed on close, and also cleared by each new request.
     */
    Runnable closeRunnable = new Runnable() {
        public final void run() {
            AdManager.getInstance();
            AdManager.finishFullScreenStub();
        }
    };

    /**
     * Watchdog of the current request; interrupted and replaced by each new request and by the
     * load callbacks.
     */
    Thread thread;

    private static Activity getActivity(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.activity;
    }

    private static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoLoader fullScreenVideoLoader, TTFullScreenVideoAd tTFullScreenVideoAd) {
        fullScreenVideoLoader.fullScreenVideoAd = tTFullScreenVideoAd;
        return tTFullScreenVideoAd;
    }

    private static Thread getThread(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.thread;
    }

    private static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.fullScreenVideoAd;
    }

    private static Runnable getCloseRunnable(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.closeRunnable;
    }

    void requestFullScreenVideo(Activity activity, String str, AdConfig adConfig, final GbyteAdCallback gbyteAdCallback) {
        this.activity = activity;
        // Asks for a single ad, with deep links supported and a 500 by 500 express view size.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(str).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(500.0f, 500.0f);
        AdManager.getInstance();
        // Load sequence and prime slot id are derived from the AdConfig through AdManager, and the
        // orientation follows the activity's requested orientation.
        this.adSlot = builder.setAdloadSeq(AdManager.parseAdSeq(adConfig)).setPrimeRit(AdManager.getInstance().resolveSlotId(adConfig)).setOrientation(activity.getRequestedOrientation()).setAdLoadType(TTAdLoadType.LOAD).build();
        // Clears a close still pending from an earlier shown ad so it cannot finish the ad about
        // to load.
        AdManager.getInstance().mainHandler.removeCallbacks(this.closeRunnable);
        this.adNative = TTAdSdk.getAdManager().createAdNative(activity);
        refreshAds();
        this.adNative.loadFullScreenVideoAd(this.adSlot, new FullScreenVideoLoader$2(this, adConfig, activity, str, gbyteAdCallback));
        // The previous request's watchdog is interrupted first, so it ends without reporting its
        // timeout once this request takes over.
        if (this.thread != null) {
            this.thread.interrupt();
        }
        // reports a timeout unless the load callbacks interrupt this thread within 10 seconds
        this.thread = new Thread(new FullScreenVideoLoader$3(this, activity, str, adConfig, gbyteAdCallback));
        this.thread.start();
    }

}
