/*
 * Loads a full-screen splash ad through the ad SDK and shows it in a FrameLayout laid over the
 * Activity's content. loadSplash stores its arguments in fields, sizes the request to the screen
 * width and to the screen height plus the status bar, and starts the load. Load and render
 * failures share one handler that reports to AdManager and the callback. A successful render puts
 * the splash view in the overlay and attaches a listener that reports show and click once each.
 * That listener empties the overlay on close, or 3000 ms after a click.
 */
package com.adsdk.mobilead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.ta.sdk.openadsdk.AdSlot;
import cn.ta.sdk.openadsdk.CSJAdError;
import cn.ta.sdk.openadsdk.CSJSplashAd;
import cn.ta.sdk.openadsdk.TTAdLoadType;
import cn.ta.sdk.openadsdk.TTAdNative;
import cn.ta.sdk.openadsdk.TTAdSdk;


public final class SplashAdLoader {

    AdManager manager;

    /**
     * activity, adRequest and callback hold the arguments of the latest loadSplash call, and the
     * splash listener reads them through these fields rather than through the method's parameters.
     */
    private Activity activity;

    private AdConfig adRequest;

    private GbyteAdCallback callback;

    /**
     * The overlay that holds the splash view; it is kept across calls and emptied instead of
     * removed.
     */
    private FrameLayout splashContainer;

    public SplashAdLoader(AdManager adManager) {
        manager = adManager;
    }

    void loadSplash(final Activity activity, final AdConfig adRequest, final GbyteAdCallback callback) {
        this.activity = activity;
        this.adRequest = adRequest;
        this.callback = callback;

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        // Falls back to 1 so the width division below never divides by zero or by a negative
        // density.
        if (density <= 0.0f) {
            density = 1.0f;
        }
        // Screen width in dp plus 0.5; for example, 1080 px at density 3.0 gives 360.5.
        float expressViewWidth = (activity.getResources().getDisplayMetrics().widthPixels / density) + 0.5f;

        int width = activity.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        float screenHeight = activity.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        // If the status bar height resource is not found, the id is 0 and the height stays 0.
        int statusBarHeightId = activity.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        float statusBarHeight = 0.0F;
        if (statusBarHeightId > 0) {
            statusBarHeight = activity.getApplicationContext().getResources().getDimensionPixelSize(statusBarHeightId);
        }

        // Adds the status bar to the screen height and drops the fraction; for example, 2340 px
        // plus a 72 px bar gives 2412. The result is used in pixels for the image size and
        // converted to dp for the express size.
        screenHeight = (int)(screenHeight + statusBarHeight);
        float height = DisplayUtils.pxToDp(activity, screenHeight);
        // The code id is the request's adSource, which also keys requestCounts and the reported
        // events.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adRequest.adSource)
                .setSupportDeepLink(true)//是否支持应用宝直达，true
                .setAdloadSeq(AdManager.getInstance().parseAdSeq(adRequest))
                .setPrimeRit(AdManager.getInstance().resolveSlotId(adRequest))
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, height)//期望模板广告view的size,单位dp
                .setImageAcceptedSize(width, (int)screenHeight)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setUserID("")
                .build();

        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            private void handleSplashError(CSJAdError error) {
                // Code 23 is reported as a TIME_OUT event but sent to the callback as ERROR. It
                // returns before the counter or the overlay is touched.
                if (error.getCode() == 23) {
                    AdManager.reportEventWithResult(activity, adRequest.adSource, "displayByteSplash", adRequest.isClickable, GbyteAdResult.TIME_OUT, "", adRequest.requestTick);
                    if (callback != null) {
                        callback.result(GbyteAdResult.ERROR);
                    }
                    return;
                }
                // Code 40016 updates requestCounts for each ad source: the first such error stores
                // 0, and each later one adds 1.
                if (error.getCode() == 40016) {
                    if (!AdManager.getInstance().requestCounts.containsKey(adRequest.adSource))
                        AdManager.getInstance().requestCounts.put(adRequest.adSource, 0);
                    else {
                        Integer count = AdManager.getInstance().requestCounts.get(adRequest.adSource);
                        AdManager.getInstance().requestCounts.put(adRequest.adSource, ++count);
                    }
                }
                // Other failures report the numeric code as the message and empty the overlay if
                // it exists.
                AdManager.reportEventWithResult(activity, adRequest.adSource, "displayByteSplash", adRequest.isClickable, GbyteAdResult.ERROR, "" + error.getCode(), adRequest.requestTick);
                if (callback != null) {
                    callback.result(GbyteAdResult.ERROR);
                }
                if (splashContainer != null) {
                    splashContainer.removeAllViews();
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                handleSplashError(error);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                handleSplashError(error);
            }

            // Nothing is shown on load success; the view is placed only once rendering succeeds.
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashRenderSuccess(final CSJSplashAd ad) {
                // A null ad sends ERROR to the callback without reporting an event, unlike the
                // null view case below.
                if (ad == null) {
                    if (callback != null) {
                        callback.result(GbyteAdResult.ERROR);
                    }
                    return;
                }
                View view = ad.getSplashView();
                if (view == null) {
                    AdManager.reportEventWithResult(activity, adRequest.adSource, "displayByteSplash", adRequest.isClickable, GbyteAdResult.ERROR, "", adRequest.requestTick);
                    if (callback != null) {
                        callback.result(GbyteAdResult.ERROR);
                    }
                    return;
                }
                // Created on the first success only.
                if (splashContainer == null) {
                    splashContainer = new FrameLayout(SplashAdLoader.this.activity);
                    SplashAdLoader.this.activity.addContentView(splashContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }

                // Removes any splash view left from an earlier load before adding this one at full
                // size.
                splashContainer.removeAllViews();

                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                splashContainer.addView(view);
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    // These flags belong to each ad, so OPEN and CLICK are each reported once.
                    boolean shown = false;
                    boolean clicked = false;

                    @Override
                    public void onSplashAdShow(CSJSplashAd splashAd) {
                        if (!shown) {
                            shown = true;
                            AdManager.reportEventWithResult(SplashAdLoader.this.activity, SplashAdLoader.this.adRequest.adSource, "displayByteSplash", SplashAdLoader.this.adRequest.isClickable, GbyteAdResult.OPEN, "", SplashAdLoader.this.adRequest.requestTick);
                            if (SplashAdLoader.this.callback != null) {
                                SplashAdLoader.this.callback.result(GbyteAdResult.OPEN);
                            }
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd splashAd) {
                        if (!clicked) {
                            clicked = true;
                            AdManager.reportEvent(SplashAdLoader.this.activity, SplashAdLoader.this.adRequest.adSource, "displayByteSplash", SplashAdLoader.this.adRequest.isClickable, "", SplashAdLoader.this.adRequest.requestTick);
                            if (SplashAdLoader.this.callback != null) {
                                SplashAdLoader.this.callback.result(GbyteAdResult.CLICK);
                            }
                            // A click empties the overlay 3000 ms later on the main handler,
                            // unless the ad has already closed.
                            AdManager.getInstance().mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!closed) {
                                        closed = true;
                                        splashContainer.removeAllViews();
                                    }
                                }
                            }, 3000);
                        }
                    }

                    // Shared by the close callback and the delayed removal after a click, so the
                    // overlay is emptied once, whichever comes first.
                    boolean closed = false;
                    @Override
                    public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
                        if (!closed) {
                            closed = true;
                            splashContainer.removeAllViews();
                        }
                    }
                });
            }
        }, 3000);
    }
}
