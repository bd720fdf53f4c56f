/*
 * Loads one feed ad and renders it to collect the advertised app's name and package for reportAd.
 * Later, it shows the ad either in the host container or in a full-screen clickable dialog. init
 * resets the dialog feed state, requests a single ad and stores it in feedAd; the render callback
 * reads app details through reflection and reports them. loadAd then builds the view for the
 * stored ad by image mode. When muteVideo is set, the view goes into the shared dialog, which
 * closes on close, click or after a delay; otherwise it goes into the container. feedAd and
 * dismissTask are shared by init's callbacks, loadAd and the dialog listeners, so loadAd needs an
 * ad that has already loaded.
 */
package com.adsdk.mobilead;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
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

import com.bytedance.pangle.Zeus;
import com.gu.util.FullScreenDialogUtil;
import com.gu.util.ReflectUtil;

import java.util.List;

import org.json.JSONObject;

public final class ByteFeedDialogAd extends AbstractAd {
    public ByteFeedDialogAd(final AdManager manager) {
        super(manager, "displayByteFeed");
    }

    /**
     * Set in onFeedAdLoad and read by the render callback and by loadAd; it stays null until a
     * load succeeds.
     */
    TTFeedAd feedAd;

    // Closes the clickable dialog that hosts the ad
    Runnable dismissTask = new Runnable() {
        @Override public final void run() {
            FullScreenDialogUtil.getInstance().closeClickableDialog();
        }
    };

    @Override public final void onAdClosed() {
        AdManager.getInstance().resetDialogFeed();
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

        AdManager.getInstance().resetDialogFeed();

        final TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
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
            // Each listener keeps the request this load was made for, so a load error reports
            // against it.
            private AdConfig pendingRequest = request;
            @Override public final void onError(int code, String message) {
                handleError(code, pendingRequest);
            }

            @Override public final void onFeedAdLoad(List<TTFeedAd> ads) {
                // Null or empty results end the load with nothing reported.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, which matches the count of 1 set on the slot.
                feedAd = ads.get(0);
                feedAd.setActivityForDownloadApp(activity);

                TTNativeAd.ExpressRenderListener expressRenderListener = new TTNativeAd.ExpressRenderListener() {
                    @Override public final void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                        AdData csjData = new AdData();
                        // Reads the app name and package name from the SDK's internal ad model
                        try {
                            // The ad's internal classes live in the plugin's own class loader.
                            // Loading the class there without initializing it checks that it is
                            // reachable, and a ClassNotFoundException jumps straight to the catch.
                            ClassLoader classLoader = Zeus.getPlugin("com.byted.pangle").mClassLoader;
                            Class.forName("com.bytedance.sdk.openadsdk.core.s.z", false, classLoader);

                            // Field names i and bq are used as they stand: the first yields an
                            // object from the ad, and the second is cast to String and parsed as
                            // JSON.
                            Object adModel = ReflectUtil.getFieldValue(feedAd, "i");
                            Object extraJson = ReflectUtil.getFieldValue(adModel, "bq");

                            JSONObject jsonObject = new JSONObject((String) extraJson);
                            // optString returns an empty string for a missing key, so absent
                            // details do not throw.
                            csjData.title = jsonObject.optString("app_name");
                            csjData.packageName = jsonObject.optString("package_name");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The interaction type comes from the public ad API, so it is filled in
                        // even when the reflective read fails.
                        csjData.interactionType = feedAd.getInteractionType();
                        csjData.handled = true;

                        reportAd(activity, csjData);
                    }
                };

                feedAd.setExpressRenderListener(expressRenderListener);
                feedAd.render();
            }
        };
        adNative.loadFeedAd(adSlot, feedAdListener);
    }

    @Override
    public final void loadAd() {
        FeedInteractionListener interactionListener = new FeedInteractionListener() {
            // True only once the ad has shown inside the dialog. It keeps close and click from
            // closing a dialog that this ad never opened.
            boolean dialogShown = false;

            // Closing the dialog and cancelling the pending dismissTask always go together, so the
            // delayed close cannot hit a dialog shown later by the shared utility.
            @Override public final void onClose() {
                if (dialogShown) {
                    FullScreenDialogUtil.getInstance().closeClickableDialog();
                    AdManager.getInstance().handler.removeCallbacks(dismissTask);
                }
            }

            // A click reports against adInfo and then closes the dialog in the same way as
            // onClose.
            @Override public final void onAdClicked(View view, TTNativeAd ad) {
                handleClick(adInfo, true);
                if (dialogShown) {
                    FullScreenDialogUtil.getInstance().closeClickableDialog();
                    AdManager.getInstance().handler.removeCallbacks(dismissTask);
                }
            }

            @Override public final void onAdCreativeClick(View view, TTNativeAd ad) {
                handleClick(adInfo, true);
                if (dialogShown) {
                    FullScreenDialogUtil.getInstance().closeClickableDialog();
                    AdManager.getInstance().handler.removeCallbacks(dismissTask);
                }
            }

            @Override public final void onAdShow(TTNativeAd ad) {
                // In the dialog case, the open event is reported with true as its last argument
                // and AdManager is told the dialog feed has shown. The container case passes false
                // and starts no timer.
                if (muteVideo) {
                    handleOpen(adInfo,
                            (String) feedAd.getMediaExtraInfo().get("request_id"),
                            true);
                    dialogShown = true;
                    AdManager.getInstance().onDialogFeedShown();
                    // The dialog closes itself after 20 seconds
                    AdManager.getInstance().handler.postDelayed(dismissTask, 20000L);
                } else {
                    handleOpen(adInfo,
                            (String) feedAd.getMediaExtraInfo().get("request_id"),
                            false);
                }
            }
        };

        // Same image-mode mapping as the container ad, but each builder gets muteVideo as its last
        // argument instead of false.
        View adView = null;
        switch (feedAd.getImageMode()) {
            case 2:
                adView = PlainLargePicFeedAdView.getInstance(activity).createView(container, feedAd, interactionListener, this, muteVideo);
                break;
            case 166:
                adView = LiveFeedAdView.getInstance(activity).createView(container, feedAd, interactionListener, this, muteVideo);
                break;
            case 3:
                adView = LargePicFeedAdView.getInstance(activity).createView(container, feedAd, interactionListener, this, muteVideo);
                break;
            case 4:
                adView = FeedAdRenderer.getInstance(activity).createView(container, feedAd, interactionListener, this, muteVideo);
                break;
            case 5:
            case 15:
                adView = LargeVideoFeedAdView.getInstance(activity).createView(container, feedAd, interactionListener, this, muteVideo);
                break;
            case 16:
                adView = SimpleLargePicFeedAdView.getInstance(activity).createView(container, feedAd, interactionListener, this, muteVideo);
                break;
            default:
                // No view for this image mode: reported as a render failure, as the banner does.
                handleError(-33, adInfo);
                return;
        }
        // muteVideo decides where the view goes: into the dialog or into the container.
        if (muteVideo) {
            // The dialog is shown before mDialog is used for the content, the dismiss listener and
            // the window gravity below.
            FullScreenDialogUtil.getInstance().showClickableDialog(activity);

            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            int orientation = activity.getResources().getConfiguration().orientation;
            // In landscape the ad is limited to 60% of the screen width, e.g. 2400 px wide gives
            // (int)(2400 * 0.6) = 1440 px. In portrait it wraps its content.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE){
                FullScreenDialogUtil.getInstance().mDialog.setContentView(adView, new ViewGroup.LayoutParams((int)(dm.widthPixels * 0.6), ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                FullScreenDialogUtil.getInstance().mDialog.setContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // A dismiss from any source also cancels the pending dismissTask.
            FullScreenDialogUtil.getInstance().mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override public final void onDismiss(DialogInterface dialog) {
                    AdManager.getInstance().handler.removeCallbacks(dismissTask);
                }
            });
            // The gravity is written straight into the window's attributes object to center the
            // dialog.
            FullScreenDialogUtil.getInstance().mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        } else {
            // Container path: it replaces any earlier child and centers the ad, as the container
            // ad does.
            container.removeAllViews();
            container.setVisibility(View.VISIBLE);
            container.addView(adView, getLayoutParams());
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adView.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
        }
    }
}
