/*
 * Loads one feed ad for a slot, renders it, and keeps the rendered view so it can later be placed
 * in the host container. init resets the container feed state in AdManager, builds an AdSlot sized
 * to the ad width and requests a single ad. The load callback takes the first ad and asks it to
 * render. The render callback picks a view builder by the ad's image mode, stores the view in
 * adView and calls reportAd. loadAd is the second step: it puts the stored adView into the
 * container, so it relies on a render having succeeded first.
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
import cn.ta.sdk.openadsdk.TTFeedAd;
import cn.ta.sdk.openadsdk.TTNativeAd;

import java.util.List;

public final class ByteFeedContainerAd extends AbstractAd {
    public ByteFeedContainerAd(final AdManager manager) {
        super(manager, "displayByteFeed");
    }

    @Override
    public final void init(final Activity activity,
                           final String mediaSlotId,
                           final AdConfig request,
                           final ViewGroup container,
                           final GbyteAdCallback callback,
                           boolean isWhite) {
        super.init(activity, mediaSlotId, request, container, callback, isWhite);

        float expectExpressWidth = AdManager.getAdWidth(this.activity);
        // getAdWidth is in pixels and pxToDp divides by the density, giving the dp that the slot
        // takes, e.g. 1080 px at density 3 gives 360 dp.
        float finalExpectExpressWidth = DisplayUtils.pxToDp(this.activity, expectExpressWidth);

        AdManager.getInstance().resetContainerFeed();

        final TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Only the width is fixed, since the height passed is 0. setAdCount(1) is why only
        // ads.get(0) is used below. The load sequence and the prime slot id both come from the
        // request through AdManager.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mediaSlotId)
                .setExpressViewAcceptedSize(finalExpectExpressWidth, 0)
                .supportRenderControl()
                .setAdloadSeq(AdManager.getInstance().parseAdSeq(request))
                .setPrimeRit(AdManager.getInstance().resolveSlotId(request))
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        TTAdNative.FeedAdListener feedAdListener = new TTAdNative.FeedAdListener() {
            // Each listener keeps its own reference to the request this load was made for, so
            // error, click and show events report against it.
            private AdConfig pendingRequest = request;
            @Override public final void onError(int code, String message) {
                handleError(code, pendingRequest);
            }

            @Override public final void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null or empty list ends the load silently: no error is reported and adView
                // keeps whatever it held before.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                final TTFeedAd feedAd = ads.get(0);
                feedAd.setActivityForDownloadApp(activity);

                TTNativeAd.ExpressRenderListener expressRenderListener = new TTNativeAd.ExpressRenderListener() {
                    @Override public final void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                        FeedInteractionListener interactionListener = new FeedInteractionListener() {
                            // Close events from the rendered view do nothing in this class.
                            @Override public final void onClose() {
                            }

                            // Both kinds of click report the same click event against the pending
                            // request.
                            @Override public final void onAdClicked(View view, TTNativeAd ad) {
                                handleClick(pendingRequest, true);
                            }

                            @Override public final void onAdCreativeClick(View view, TTNativeAd ad) {
                                handleClick(pendingRequest, true);
                            }

                            @Override public final void onAdShow(TTNativeAd ad) {
                                // The show event carries the request_id from the ad's media extra
                                // map, cast to String, so a missing key gives null.
                                handleOpen(pendingRequest, (String)feedAd.getMediaExtraInfo().get("request_id"), false);
                            }
                        };
                        // adView is cleared first, so an image mode with no builder leaves the
                        // field null rather than holding an older ad's view.
                        adView = null;
                        // Each image mode maps to one view builder, and modes 5 and 15 share the
                        // video view. Every builder gets the container, the ad, the listener
                        // above, this ad object and false for the last flag.
                        switch (feedAd.getImageMode()) {
                            case 2:
                                adView = PlainLargePicFeedAdView.getInstance(activity).createView(container, feedAd, interactionListener, ByteFeedContainerAd.this, false);
                                break;
                            case 166:
                                adView = LiveFeedAdView.getInstance(activity).createView(container, feedAd, interactionListener, ByteFeedContainerAd.this, false);
                                break;
                            case 3:
                                adView = LargePicFeedAdView.getInstance(activity).createView(container, feedAd, interactionListener, ByteFeedContainerAd.this, false);
                                break;
                            case 4:
                                adView = FeedAdRenderer.getInstance(activity).createView(container, feedAd, interactionListener, ByteFeedContainerAd.this, false);
                                break;
                            case 5:
                            case 15:
                                adView = LargeVideoFeedAdView.getInstance(activity).createView(container, feedAd, interactionListener, ByteFeedContainerAd.this, false);
                                break;
                            case 16:
                                adView = SimpleLargePicFeedAdView.getInstance(activity).createView(container, feedAd, interactionListener, ByteFeedContainerAd.this, false);
                                break;
                            default:
                                // No view for this image mode: a render failure, not READY_AD.
                                handleError(-33, pendingRequest);
                                return;
                        }

                        // An empty AdData is reported here, unlike the dialog variant, which fills
                        // in the app details before reporting.
                        AdData csjData = new AdData();
                        reportAd(activity, csjData);

                    }
                };

                // The render listener must be set before render(), because render reports its
                // result through it.
                feedAd.setExpressRenderListener(expressRenderListener);
                feedAd.render();
            }
        };
        adNative.loadFeedAd(adSlot, feedAdListener);
    }

    @Override public final void onAdClosed() {
        AdManager.getInstance().resetContainerFeed();
    }

    /**
     * Written by the render callback and read by loadAd, so it holds the view of the most recently
     * rendered ad.
     */
    View adView;

    @Override
    public final void loadAd() {
        // Any previous child is removed so the container shows only this ad.
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        container.addView(adView, getLayoutParams());
        // The cast needs getLayoutParams() to have produced FrameLayout.LayoutParams. The gravity
        // is set on the params object the container now holds, which centers the ad.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
    }

}
