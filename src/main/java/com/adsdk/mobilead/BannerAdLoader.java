/*
 * Loads one template banner through the ad SDK and puts it in the caller's container once it
 * renders. init does all the work. It can stop early when a video is showing or the screen is off,
 * clears the banner already shown, and requests an ad sized to the ad width by 50 dp. The render,
 * show, click and failure callbacks then feed the base class's handle and report methods, and
 * closing the ad clears the banner through AdManager.
 */
package com.adsdk.mobilead;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.ta.sdk.openadsdk.AdSlot;
import cn.ta.sdk.openadsdk.TTAdLoadType;
import cn.ta.sdk.openadsdk.TTAdNative;
import cn.ta.sdk.openadsdk.TTAdSdk;
import cn.ta.sdk.openadsdk.TTNativeExpressAd;


import java.util.List;

public final class BannerAdLoader extends AbstractAd {


    View adView;
    public TTNativeExpressAd expressAd;

    public BannerAdLoader(AdManager adManager) {
        super(adManager, "displayByteBanner");
    }

    @Override
    public final void init(Activity activity, String slotId, AdConfig request, ViewGroup container, GbyteAdCallback callback, boolean isWhite) {
        super.init(activity, slotId, request, container, callback, isWhite);
        // The load stops only when a video is showing and retryLoad returns true; if retryLoad
        // returns false, the load goes on as usual.
        if (AdManager.getInstance().isShowingVideo && retryLoad(adInfo)) {
            return;
        }
        if (!screenOn) {
            handleBlocked(adInfo);
            return;
        }
        // The banner already on screen is cleared before the container is shown and raised for the
        // new one.
        adManager.clearBanner();
        container.setVisibility(View.VISIBLE);
        container.bringToFront();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        // The width comes from AdManager and goes through pxToDp, while the height stays at 50.
        float expressViewWidth = AdManager.getAdWidth(this.activity);
        expressViewWidth = DisplayUtils.pxToDp(this.activity, expressViewWidth);

        // Asks for a single ad with an express size of the computed width by 50 dp and a fixed
        // image size of 640 by 320.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slotId)
                .setSupportDeepLink(true)//是否支持应用宝直达，true
                .setAdloadSeq(AdManager.getInstance().parseAdSeq(request))
                .setPrimeRit(AdManager.getInstance().resolveSlotId(request))
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(expressViewWidth, 50)//期望模板广告view的size,单位dp
                .build();
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            AdConfig request = adInfo;
            @Override
            public void onError(int code, String message) {
                handleError(code, request);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns without calling handleError, so nothing is
                // reported for it.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                expressAd = ads.get(0);
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    // This flag belongs to each ad's listener, so handleClick runs for the first
                    // click only, however many clicks the SDK reports.
                    boolean clicked = false;

                    @Override
                    public void onAdClicked(View view, int type) {
                        if (!clicked) {
                            clicked = true;
                            handleClick(request, false);
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        handleOpen(request, (String) expressAd.getMediaExtraInfo().get("request_id"), true);
                        setDislikeCallback(expressAd);
                        AdManager.getInstance().rootView.bringToFront();
                        BannerAdLoader.this.container.bringToFront();
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure goes to handleError as code -33, whatever msg and code
                        // hold.
                        handleError(-33, request);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        adView = view;
                        // The view is added only after rendering succeeds. The next line casts its
                        // params to FrameLayout.LayoutParams, so getLayoutParams must return that
                        // type. It then puts the banner at top center when isTop is set and at
                        // bottom center otherwise.
                        BannerAdLoader.this.container.addView(adView, getLayoutParams());
                        ((FrameLayout.LayoutParams) adView.getLayoutParams()).gravity = adInfo.isTop
                                ? Gravity.TOP | Gravity.CENTER_HORIZONTAL
                                : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        AdData data = new AdData();
                        data.interactionType = expressAd.getInteractionType();
                        reportAd(BannerAdLoader.this.activity, data);
                    }
                });

                // Rendering starts only after the listener is set, so onRenderSuccess or
                // onRenderFail reaches it.
                expressAd.render();
            }
        });
    }

    @Override
    public final void onAdClosed() {
        AdManager.getInstance().clearBanner();
    }

    /**
     * All loading happens in init, so this override does nothing.
     */
    @Override
    public final void loadAd() {
    }
}
