/*
 * Loads a reward video through the ad SDK, shows it once its file is cached, and reports each
 * stage to AdManager's event log and to the caller's callback as GbyteAdResult values.
 * loadRewardVideo builds the slot and starts the load. A successful load stores the ad on the
 * manager, sends READY_AD and attaches the interaction listener, and the cached callback then
 * shows the ad. A background thread started after the load reports TIME_OUT unless the ad is shown
 * within its delay. The manager's videoPlaying flag and reportShowVideo are set on show and
 * cleared on close, error and failed load.
 */
package com.adsdk.mobilead;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import cn.ta.sdk.openadsdk.AdSlot;
import cn.ta.sdk.openadsdk.TTAdLoadType;
import cn.ta.sdk.openadsdk.TTAdNative;
import cn.ta.sdk.openadsdk.TTAdSdk;
import cn.ta.sdk.openadsdk.TTRewardVideoAd;


public final class RewardVideoLoader extends HandlerHolder {

    AdManager manager;

    /**
     * Holds the latest watchdog thread; a new successful load or the cached callback interrupts
     * it.
     */
    Thread timeoutThread;

    /**
     * Volatile because the SDK listener writes this flag and the watchdog thread reads it.
     */
    volatile boolean adShown;


    public RewardVideoLoader(AdManager adManager) {
        this.manager = adManager;
    }

    void loadRewardVideo(final Activity activity, final String slotId, final AdConfig adRequest, final GbyteAdCallback callback) {
        // When a video is already playing, PLAYINT_VIDEO is reported. If a callback is present, it
        // is also sent PLAYINT_VIDEO and the load stops.
        if (manager.videoPlaying) {
            AdManager.reportEventWithResult(activity, slotId, "displayByteRewardVideo", adRequest.isClickable, GbyteAdResult.PLAYINT_VIDEO, "", adRequest.requestTick);
            if (callback != null) {
                callback.result(GbyteAdResult.PLAYINT_VIDEO);
                return;
            }
        }

        // Reset on each load so that a show from an earlier ad does not silence this load's
        // watchdog.
        adShown = false;

        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();

        // The image size is the screen's full pixel size, and the orientation is the Activity's
        // current one.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slotId)
                .setSupportDeepLink(true)//是否支持应用宝直达，true
                .setAdloadSeq(AdManager.getInstance().parseAdSeq(adRequest))
                .setPrimeRit(AdManager.getInstance().resolveSlotId(adRequest))
                .setAdCount(1)
                .setImageAcceptedSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
                .setUserID("")
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(activity.getResources().getConfiguration().orientation)
                .build();

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        // Any banner is cleared before the video load starts.
        postClearBanner();

        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Code 40016 updates a counter in requestCounts for each ad source. The first such
                // error stores 0 and each later one adds 1, so after three errors the count is 2.
                if (code == 40016) {
                    if (!AdManager.getInstance().requestCounts.containsKey(adRequest.adSource))
                        AdManager.getInstance().requestCounts.put(adRequest.adSource, 0);
                    else {
                        Integer count = AdManager.getInstance().requestCounts.get(adRequest.adSource);
                        AdManager.getInstance().requestCounts.put(adRequest.adSource, ++count);
                    }
                }
                AdManager.reportEventWithResult(activity, slotId, "displayByteRewardVideo", adRequest.isClickable, GbyteAdResult.ERROR, message, adRequest.requestTick);

                if (callback != null) {
                    callback.result(GbyteAdResult.ERROR);
                }
                // A failed load clears the playing state so that a later call is not turned away
                // with PLAYINT_VIDEO.
                manager.videoPlaying = false;
                AdManager.getInstance().reportShowVideo(false);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The ad is stored on the manager so that the watchdog and onRewardVideoCached
                // read the same ad. A null ad reports ERROR and returns before any listener or
                // watchdog is set.
                manager.rewardVideoAd = ad;
                if (manager.rewardVideoAd == null) {
                    AdManager.reportEventWithResult(activity, slotId, "displayByteRewardVideo", adRequest.isClickable, GbyteAdResult.ERROR, "缓存视频文件失败", adRequest.requestTick);
                    if (callback != null) {
                        callback.result(GbyteAdResult.ERROR);
                    }
                    return;
                }
                if (callback != null) {
                    callback.result(GbyteAdResult.READY_AD);
                }
                manager.rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    // barClicked, shown and completed are flags for each ad, so CLICK, OPEN and
                    // COMPLETE are each reported once, however often the SDK repeats the callback.
                    boolean barClicked = false;

                    @Override
                    public void onAdShow() {
                        // Set on every show, before the once-only reporting, so the watchdog sees
                        // it.
                        adShown = true;

                        if (!shown) {
                            shown = true;
                            manager.videoPlaying = true;
                            AdManager.getInstance().reportShowVideo(true);
                            AdManager.reportEventWithResult(activity, slotId, "displayByteRewardVideo", adRequest.isClickable, GbyteAdResult.OPEN, "", adRequest.requestTick);
                            if (callback != null) {
                                callback.result(GbyteAdResult.OPEN);
                            }
                        }
                    }

                    boolean completed = false;

                    boolean shown = false;

                    @Override
                    public void onAdVideoBarClick() {
                        if (!barClicked) {
                            barClicked = true;
                            AdManager.reportEvent(activity, slotId, "displayByteRewardVideo", adRequest.isClickable, "", adRequest.requestTick);
                            if (callback != null) {
                                callback.result(GbyteAdResult.CLICK);
                            }
                        }
                        // Runs on every bar click, not only the first.
                        manager.addWindowLayout(activity, adRequest.windowLayout);
                    }

                    @Override
                    public void onAdClose() {
                        manager.videoPlaying = false;
                        AdManager.getInstance().reportShowVideo(false);
                        if (callback != null) {
                            callback.result(GbyteAdResult.CLOSE);
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        if (!completed) {
                            completed = true;
                            AdManager.reportEventWithResult(activity, slotId, "displayByteRewardVideo", adRequest.isClickable, GbyteAdResult.COMPLETE, "", adRequest.requestTick);
                            if (callback != null) {
                                callback.result(GbyteAdResult.COMPLETE);
                            }
                            // Completion clears videoPlaying and, 3000 ms later on the main
                            // handler, calls finishRewardStub.
                            manager.videoPlaying = false;
                            AdManager.getInstance().mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AdManager.getInstance().finishRewardStub();
                                }
                            }, 3000);
                        }
                    }

                    @Override
                    public void onVideoError() {
                        manager.videoPlaying = false;
                        AdManager.getInstance().reportShowVideo(false);
                        AdManager.reportEventWithResult(activity, slotId, "displayByteRewardVideo", adRequest.isClickable, GbyteAdResult.ERROR, "", adRequest.requestTick);

                        if (callback != null) {
                            callback.result(GbyteAdResult.ERROR);
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Sends REWARD whatever rewardVerify, rewardAmount and errorCode hold.
                        if (callback != null) {
                            callback.result(GbyteAdResult.REWARD);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }
                });

                // An earlier watchdog is interrupted; its sleep throws, and it returns without
                // reporting.
                if (timeoutThread != null) {
                    timeoutThread.interrupt();
                }
                // Reports a timeout if the ad has not been shown within 10 seconds
                timeoutThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(10000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }

                        // If the ad has not shown, the stored ad is cleared so that a later
                        // onRewardVideoCached skips showing it. TIME_OUT is then sent from this
                        // background thread rather than from the main thread.
                        if (!adShown) {
                            manager.rewardVideoAd = null;
                            AdManager.reportEventWithResult(activity, slotId, "displayByteRewardVideo", adRequest.isClickable, GbyteAdResult.TIME_OUT, "", adRequest.requestTick);

                            if (callback != null) {
                                callback.result(GbyteAdResult.TIME_OUT);
                            }
                        }
                    }
                });
                timeoutThread.start();
            }

            // This overload without arguments does nothing; showing happens in the overload that
            // receives the ad.
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // Null when the load returned no ad or the timeout has already fired. Read once,
                // since the timeout thread may clear the field meanwhile.
                TTRewardVideoAd cachedAd = manager.rewardVideoAd;
                if (cachedAd == null) {
                    return;
                }
                // Shows the ad with the Activity given to loadRewardVideo, then stops the watchdog
                // so that no TIME_OUT follows.
                cachedAd.showRewardVideoAd(activity);
                if (timeoutThread != null) {
                    timeoutThread.interrupt();
                }
            }
        });
    }
}
