/*
 * Loads one full-screen video ad through the TTAdSdk and shows it as soon as its video is cached,
 * reporting each stage through AdManager.reportEventWithResult and an optional GbyteAdCallback.
 * requestFullScreenVideo builds the ad slot, starts the load with a LoadListener and starts a
 * LoadTimeout thread. The listener interrupts that thread on error or once caching finishes. Once
 * the ad is shown, InteractionListener schedules closeRunnable on the main handler for 30 seconds
 * later, a first click schedules a separate finish after 3 seconds, and closing the ad cancels
 * closeRunnable. The activity, ad and timeout thread are shared fields, so each new request
 * replaces the previous ones.
 */
package com.adsdk.mobilead;

import android.app.Activity;

import cn.ta.sdk.openadsdk.AdSlot;
import cn.ta.sdk.openadsdk.TTAdLoadType;
import cn.ta.sdk.openadsdk.TTAdNative;
import cn.ta.sdk.openadsdk.TTAdSdk;
import cn.ta.sdk.openadsdk.TTFullScreenVideoAd;

import com.android.support.sdk.Guda;

import org.json.JSONException;

public final class FullScreenVideoLoader extends HandlerHolder {
    /**
     * Activity of the latest request; the cache callback shows the ad on this one, not on the
     * listener's own activity field.
     */
    Activity activity;

    public FullScreenVideoLoader(AdManager adManager) {
        this.manager = adManager;
    }

    AdManager manager;
    AdSlot adSlot;
    TTAdNative adNative;
    /**
     * Set from the cache callback, which may store null here when caching delivers no ad.
     */
    TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Posted 30 seconds after the ad opens to finish the full-screen stub; a new request or the
     * ad's close removes it first.
     */
    Runnable closeRunnable = new Runnable() {
        public final void run() {
            AdManager.getInstance().finishFullScreenStub();
        }
    };

    /**
     * The current LoadTimeout thread; load callbacks interrupt it so no timeout is reported after
     * a result.
     */
    Thread thread;

    void requestFullScreenVideo(Activity activity, String codeId, AdConfig adConfig, final GbyteAdCallback gbyteAdCallback) {
        this.activity = activity;
        // Requests one ad with deep links allowed and a 500 by 500 express size; the activity's
        // requested orientation also goes into the slot.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(500.0f, 500.0f);
        this.adSlot = builder.setAdloadSeq(AdManager.getInstance().parseAdSeq(adConfig)).setPrimeRit(AdManager.getInstance().resolveSlotId(adConfig)).setOrientation(activity.getRequestedOrientation()).setAdLoadType(TTAdLoadType.LOAD).build();
        // Cancels a close still pending from an earlier shown ad so it cannot finish the stub
        // during this new one.
        AdManager.getInstance().mainHandler.removeCallbacks(this.closeRunnable);
        this.adNative = TTAdSdk.getAdManager().createAdNative(activity);
        postClearBanner();
        this.adNative.loadFullScreenVideoAd(this.adSlot, new LoadListener(this, adConfig, activity, codeId, gbyteAdCallback));
        // Stops the previous request's timer so only the newest request can report a timeout.
        if (this.thread != null) {
            this.thread.interrupt();
        }
        // reports a timeout unless the load callbacks interrupt this thread within 10 seconds
        this.thread = new Thread(new LoadTimeout(this, activity, codeId, adConfig, gbyteAdCallback));
        this.thread.start();
    }

    static final class LoadListener implements TTAdNative.FullScreenVideoAdListener {

        final AdConfig adConfig;
        final Activity activity;
        final String codeId;
        final GbyteAdCallback callback;
        final FullScreenVideoLoader loader;


        LoadListener(FullScreenVideoLoader fullScreenVideoLoader, AdConfig adConfig, Activity activity,
                String codeId, GbyteAdCallback callback) {
            loader = fullScreenVideoLoader;
            this.adConfig = adConfig;
            this.activity = activity;
            this.codeId = codeId;
            this.callback = callback;
        }

        /**
         * A load failure reports the SDK error code as the result detail, then stops the timer so
         * no TIME_OUT follows the ERROR.
         */
        public void onError(int code, String message) {
            AdManager.reportEventWithResult(activity, codeId, "displayByteFullScreenVideo",
                    adConfig.isClickable, GbyteAdResult.ERROR, String.valueOf(code), adConfig.requestTick);
            if (callback != null) {
                callback.result(GbyteAdResult.ERROR);
            }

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
            // Stops the timer first, so a null ad below reports only ERROR and never a later
            // TIME_OUT as well.
            if (loader.thread != null) {
                loader.thread.interrupt();
            }

            loader.fullScreenVideoAd = ad;
            if (loader.fullScreenVideoAd == null) {
                String errorMessage = "缓存视频失败";
                AdManager.reportEventWithResult(activity, codeId, "displayByteFullScreenVideo",
                        this.adConfig.isClickable, GbyteAdResult.ERROR, errorMessage,
                        this.adConfig.requestTick);
                if (callback != null) {
                    callback.result(GbyteAdResult.ERROR);
                }
            } else {
                // READY_AD is sent before the listener is attached and the ad is shown, so the
                // callback sees READY_AD ahead of OPEN.
                if (callback != null) {
                    callback.result(GbyteAdResult.READY_AD);
                }
                loader.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new InteractionListener(this));
                loader.fullScreenVideoAd.showFullScreenVideoAd(loader.activity);
            }
        }
    }

    static final class InteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

        /**
         * Limits the click report and the delayed finish to one per listener; repeated click
         * callbacks are ignored.
         */
        private boolean clicked;
        final LoadListener outer;

        InteractionListener(LoadListener listener) {
            outer = listener;
            clicked = false;
        }
        // 广告点击
        public final void onAdVideoBarClick() {
            if (!clicked) {
                clicked = true;
                AdManager.reportEventWithResult(outer.activity, outer.codeId,
                        "displayByteFullScreenVideo", outer.adConfig.isClickable, GbyteAdResult.CLICK,
                        "", outer.adConfig.requestTick);
                if (outer.callback != null) {
                    outer.callback.result(GbyteAdResult.CLICK);
                }
                // Finishes the stub 3 seconds after the first click through a separate Runnable,
                // which removing closeRunnable does not cancel.
                AdManager.getInstance().mainHandler.postDelayed(new FinishAfterClick(this), 3000L);
            }
        }

        // 广告关闭
        public final void onAdClose() {
            // Sends CLOSE then INSERT_HAVE_SHOW_DESTORY, and cancels the 30-second close only when
            // a callback was given.
            if (outer.callback != null) {
                outer.callback.result(GbyteAdResult.CLOSE);
                outer.callback.result(GbyteAdResult.INSERT_HAVE_SHOW_DESTORY);
                AdManager.getInstance().mainHandler.removeCallbacks(outer.loader.closeRunnable);
            }
        }

        //广告打开
        public final void onAdShow() {
            AdManager manager = AdManager.getInstance();
            try {
                // Adds the launch time under the key lit before handing the whole config to Guda;
                // a JSONException skips only that handoff, and the OPEN report still runs.
                manager.configJson.put("lit", manager.launchTime);
                Guda.setCsjJsonObject(manager.configJson, GbyteAd.mClassLoader);
            } catch (JSONException e) {
            }

            AdManager.reportEventWithResult(outer.activity, outer.codeId,
                    "displayByteFullScreenVideo", outer.adConfig.isClickable, GbyteAdResult.OPEN, "",
                    outer.adConfig.requestTick);
            if (outer.callback != null) {
                outer.callback.result(GbyteAdResult.OPEN);
            }

            // If the ad is still open after 30 seconds, closeRunnable finishes the stub.
            AdManager.getInstance().mainHandler.postDelayed(outer.loader.closeRunnable, 30000L);
        }

        //广告跳过
        public final void onSkippedVideo() {
        }

        //广告播放完成
        public final void onVideoComplete() {
            AdManager.reportEventWithResult(outer.activity, outer.codeId,
                    "displayByteFullScreenVideo", outer.adConfig.isClickable, GbyteAdResult.COMPLETE, "",
                    outer.adConfig.requestTick);
            if (outer.callback != null) {
                // Completion reaches the callback as COMPLETE followed by REWARD.
                outer.callback.result(GbyteAdResult.COMPLETE);
                outer.callback.result(GbyteAdResult.REWARD);
            }
        }
    }

    static final class FinishAfterClick implements Runnable {

        final InteractionListener outer;

        FinishAfterClick(InteractionListener listener) {
            outer = listener;
        }

        /**
         * Ignores outer and does the same as closeRunnable.
         */
        public final void run() {
            AdManager.getInstance().finishFullScreenStub();
        }
    }

    static final class LoadTimeout implements Runnable {

        final Activity activity;
        final String codeId;
        final AdConfig adConfig;
        final GbyteAdCallback callback;
        final FullScreenVideoLoader loader;


        LoadTimeout(FullScreenVideoLoader fullScreenVideoLoader, Activity activity, String codeId,
                AdConfig adConfig, GbyteAdCallback callback) {
            loader = fullScreenVideoLoader;
            this.activity = activity;
            this.codeId = codeId;
            this.adConfig = adConfig;
            this.callback = callback;
        }

        /**
         * Runs on its own thread, so a timeout result reaches the callback off the main thread.
         */
        public final void run() {
            try {
                // An interrupt during the 10-second sleep means a load callback already answered;
                // the thread then returns without reporting.
                Thread.sleep(10000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }

            // An interrupt arriving after the sleep has ended no longer stops this TIME_OUT
            // report.
            AdManager.reportEventWithResult(this.activity, this.codeId,
                    "displayByteFullScreenVideo",
                    this.adConfig.isClickable, GbyteAdResult.TIME_OUT, "", this.adConfig.requestTick);
            if (this.callback != null) {
                this.callback.result(GbyteAdResult.TIME_OUT);
            }

        }

    }
}
