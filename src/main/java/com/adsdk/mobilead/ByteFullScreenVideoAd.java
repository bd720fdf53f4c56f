/*
 * Loads one full-screen video ad for a slot, shows it as soon as it is cached, and reports each
 * stage to AdManager and to the caller's callback. loadVideo builds the slot, starts the load,
 * then starts a watchdog thread that reports TIME_OUT if nothing has shown after 10 seconds. The
 * caching callback and the error callback both interrupt that thread. The ad's interaction
 * listener marks shown, reports open, click, close and completion, and schedules
 * finishFullScreenStub once after the first click. The shown, videoAd and timeoutThread fields are
 * shared by the load callbacks, the listener and the watchdog. Each loadVideo call resets shown
 * and replaces the watchdog.
 */
package com.adsdk.mobilead;

import android.app.Activity;

import cn.ta.sdk.openadsdk.AdSlot;
import cn.ta.sdk.openadsdk.TTAdLoadType;
import cn.ta.sdk.openadsdk.TTAdNative;
import cn.ta.sdk.openadsdk.TTAdSdk;
import cn.ta.sdk.openadsdk.TTFullScreenVideoAd;

public final class ByteFullScreenVideoAd extends HandlerHolder {


    public ByteFullScreenVideoAd(final AdManager manager) {
        this.manager = manager;
    }

    /**
     * Set by onAdShow and reset by each loadVideo; the watchdog reads it to decide whether to
     * report TIME_OUT.
     */
    boolean shown;

    TTAdNative adNative;

    AdManager manager;

    TTFullScreenVideoAd videoAd;

    Activity activity;

    AdSlot adSlot;

    /**
     * The current watchdog. It is interrupted by a load error, by caching and by the next
     * loadVideo call.
     */
    Thread timeoutThread;

    void loadVideo(final Activity activity,
                           final String mediaSlotId,
                           final AdConfig request,
                           final GbyteAdCallback callback) {
        this.activity = activity;
        this.shown = false;
        // Requests one ad with deep links allowed, a fixed 500 by 500 express size and the
        // activity's requested orientation.
        this.adSlot = new AdSlot.Builder()
                .setCodeId(mediaSlotId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setAdloadSeq(AdManager.getInstance().parseAdSeq(request))
                .setPrimeRit(AdManager.getInstance().resolveSlotId(request))
                .setExpressViewAcceptedSize(500,500)
                .setOrientation(activity.getRequestedOrientation())
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        adNative = TTAdSdk.getAdManager().createAdNative(activity);

        postClearBanner();

        TTAdNative.FullScreenVideoAdListener videoAdListener = new TTAdNative.FullScreenVideoAdListener() {

            private AdConfig pendingRequest = request;
            // A load error is reported with the error code as text, and it also stops the
            // watchdog, so no TIME_OUT follows it.
            @Override

            public final void onError(int code, String message) {
                AdManager.reportEventWithResult(activity, mediaSlotId, "displayByteFullScreenVideo", pendingRequest.isClickable, GbyteAdResult.ERROR, String.valueOf(code), pendingRequest.requestTick);
                if (callback != null) {
                    callback.result(GbyteAdResult.ERROR);
                }

                if (timeoutThread != null) {
                    timeoutThread.interrupt();
                }

            }

            // Loading alone does nothing; the ad is used only once its video is cached.
            @Override
            public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            }

            @Override
            public final void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
                // Caching stops the watchdog, so the timeout covers only the time until caching,
                // not until the show.
                if (timeoutThread != null) {
                    timeoutThread.interrupt();
                }
                videoAd = fullScreenVideoAd;

                // A null cached ad is reported as an error with a fixed message, and nothing is
                // shown.
                if (videoAd == null) {
                    AdManager.reportEventWithResult(activity, mediaSlotId, "displayByteFullScreenVideo", pendingRequest.isClickable, GbyteAdResult.ERROR, "缓存视频失败", pendingRequest.requestTick);
                    if (callback != null) {
                        callback.result(GbyteAdResult.ERROR);
                    }
                    return;
                }
                videoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // One flag per listener, so repeated bar clicks report CLICK and schedule the
                    // stub finish only once.
                    private boolean clickHandled;
                    @Override public final void onAdShow() {
                        shown = true;
                        AdManager.reportEventWithResult(activity, mediaSlotId, "displayByteFullScreenVideo", pendingRequest.isClickable, GbyteAdResult.OPEN, "", pendingRequest.requestTick);
                        if (callback != null) {
                            callback.result(GbyteAdResult.OPEN);
                        }
                    }

                    @Override public final void onAdVideoBarClick() {
                        if (!clickHandled) {
                            clickHandled = true;

                            AdManager.reportEventWithResult(activity, mediaSlotId, "displayByteFullScreenVideo", pendingRequest.isClickable, GbyteAdResult.CLICK, "", pendingRequest.requestTick);

                            if (callback != null) {
                                callback.result(GbyteAdResult.CLICK);
                            }
                            // 3000 ms after the first click, AdManager.finishFullScreenStub runs
                            // on AdManager's handler.
                            AdManager.getInstance().handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    AdManager.getInstance().finishFullScreenStub();
                                }
                            }, 3000L);
                        }
                    }

                    @Override public final void onAdClose() {
                        if (callback != null) {
                            callback.result(GbyteAdResult.CLOSE);
                        }
                    }

                    // Completion reports COMPLETE to AdManager but sends both COMPLETE and REWARD
                    // to the callback, in that order.
                    @Override public final void onVideoComplete() {
                        AdManager.reportEventWithResult(activity, mediaSlotId, "displayByteFullScreenVideo", pendingRequest.isClickable, GbyteAdResult.COMPLETE, "", pendingRequest.requestTick);

                        if (callback != null) {
                            callback.result(GbyteAdResult.COMPLETE);
                            callback.result(GbyteAdResult.REWARD);
                        }
                    }

                    @Override public final void onSkippedVideo() {

                    }
                });
                // Shown straight away on the activity saved at the start of loadVideo.
                videoAd.showFullScreenVideoAd(ByteFullScreenVideoAd.this.activity);
            }

            // The no-argument cached callback does nothing; only the variant that receives the ad
            // triggers the show.
            @Override
            public final void onFullScreenVideoCached() {

            }
        };

        adNative.loadFullScreenVideoAd(adSlot, videoAdListener);

        // Any watchdog from an earlier call is stopped before the new one replaces it, so only the
        // latest load can time out.
        if (timeoutThread != null) {
            timeoutThread.interrupt();
        }

        // Reports a timeout if the video has not been shown within 10 seconds
        timeoutThread = new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    // An interrupt during the 10000 ms sleep means the load has ended or been
                    // replaced, and the thread returns without reporting.
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                // The TIME_OUT callback runs on this background thread, not on the main thread. It
                // reads request directly, the same object the listener holds as pendingRequest.
                if (!shown) {
                    AdManager.reportEventWithResult(activity, mediaSlotId, "displayByteFullScreenVideo", request.isClickable, GbyteAdResult.TIME_OUT, "", request.requestTick);
                    if (callback != null) {
                        callback.result(GbyteAdResult.TIME_OUT);
                    }
                }
            }
        });
        timeoutThread.start();
    }

}
