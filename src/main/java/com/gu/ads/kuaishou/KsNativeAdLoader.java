package com.gu.ads.kuaishou;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.bb.sdk.R;

import com.adsdk.mobilead.AppUtils;
import com.gu.util.FullScreenDialogUtil;
import com.guks.KsAdCallBack;
import com.guks.KsAdResult;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * ks native ad loader.
 */
public final class KsNativeAdLoader {
    /** parent view of ad view. */
    public ViewGroup container;
    public KsNativeAd nativeAd;
    public Activity activity;
    /** layout param of native ad view. */
    FrameLayout.LayoutParams layoutParams;
    /** task to close full screen dialog when ad close. */
    Runnable closeDialogTask = new Runnable() {
        @Override
        public void run() {
            FullScreenDialogUtil.getInstance().closeClickableDialog();
        }
    };

    void loadAd(ViewGroup parent, Activity activity, AdManager.AdSlot2 slot,
                        KsAdCallBack callback) {
        this.container = parent;
        this.activity = activity;
        // Only one ad is requested, and only list.get(0) is used.
        KsScene scene = new KsScene.Builder(Long.parseLong(slot.slotId))
                //广告数量
                .adNum(1)
                .build();
        KsNativeContainerAd listener = new KsNativeContainerAd(parent, slot, callback, activity) {
            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                if (list == null || list.isEmpty()) {
                    fail(StringDecryptor.decrypt("475416940b19c725facb6d04b6bef8263b21"));
                } else {
                    // The container is cleared on every successful load, before the new ad is
                    // shown.
                    parent.removeAllViews();
                    nativeAd = list.get(0);
                    AdInfo info = new AdInfo(nativeAd.getAppPackageName(), nativeAd.getAppName(), nativeAd.getInteractionType());
                    info.enabled = true;
                    reportAd(info);
                    callback.result(KsAdResult.READY_AD);
                }
            }

            @Override
            public void closeAd() {
                super.closeAd();
                if (fullScreenMode) {
                    handler.removeCallbacks(closeDialogTask);
                }
            }

            @Override
            public void showAd() {
                View view = null;

                // Material type 1 is video and 2 or 3 are images; any other type fails and adds no
                // view.
                switch (nativeAd.getMaterialType()) {
                    case 1: // 视频
                        // The banner video is muted and does not auto-start on mobile data; the
                        // full-screen video has sound and starts on its own.
                        if (!fullScreenMode) {
                            view = LayoutInflater.from(activity).inflate(R.layout.native_video_banner, container, false);
                            FrameLayout videoContainer = view.findViewById(R.id.fl_video_container);
                            super.bindAdView(nativeAd, view);
                            KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder()
                                    .videoSoundEnable(false)
                                    .dataFlowAutoStart(false)
                                    .build();
                            // ad video view.
                            View widgetView = nativeAd.getVideoView(activity, videoPlayConfig);
                            // 将返回的video view 添加到videoContainer
                            if (widgetView != null && widgetView.getParent() == null) {
                                // A view that already has a parent would make addView throw
                                // IllegalStateException, so it is skipped.
                                videoContainer.addView(widgetView);
                            }

                        } else {
                            // Any orientation other than portrait uses the landscape layout.
                            int layoutId = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                                    ? R.layout.layout_ks_video_portrait : R.layout.layout_ks_video_landscape;
                            view = LayoutInflater.from(activity).inflate(layoutId, container, false);
                            FrameLayout videoContainer = view.findViewById(R.id.fl_video_container);
                            super.bindAdView(nativeAd, view);
                            KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder()
                                    .videoSoundEnable(true)
                                    .dataFlowAutoStart(true)
                                    .build();
                            // ad video view.
                            View widgetView = nativeAd.getVideoView(activity, videoPlayConfig);
                            // 将返回的video view 添加到videoContainer
                            if (widgetView != null && widgetView.getParent() == null) {
                                videoContainer.addView(widgetView);
                            }
                            // The full-screen dialog closes by itself after slot.closeDelay
                            // milliseconds unless it is dismissed first.
                            handler.postDelayed(closeDialogTask, slot.closeDelay);
                        }

                        break;
                    case 2: // 图片
                    case 3:
                        if (!fullScreenMode) {
                            view = LayoutInflater.from(activity).inflate(R.layout.native_single, container, false);
                            ImageView imageView = view.findViewById(R.id.iv_image);
                            // 绑定view.
                            super.bindAdView(nativeAd, view);
                            // With no image or an invalid first image, imageView stays empty but
                            // the view is still shown.
                            if (nativeAd.getImageList() != null && !nativeAd.getImageList().isEmpty()) {
                                //若有多图仅展示一张
                                KsImage image = nativeAd.getImageList().get(0);
                                if (image != null && image.isValid()) {
                                    Picasso.with(activity).load(image.getImageUrl()).into(imageView);
                                }
                            }
                        } else {
                            int layoutId = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                                    ? R.layout.layout_ks_single_portrait : R.layout.layout_ks_single_landscape;
                            view = LayoutInflater.from(activity).inflate(layoutId, container, false);
                            ImageView imageView = view.findViewById(R.id.iv_image);
                            // 绑定view.
                            super.bindAdView(nativeAd, view);
                            if (nativeAd.getImageList() != null && !nativeAd.getImageList().isEmpty()) {
                                //若有多图仅展示一张
                                KsImage image = nativeAd.getImageList().get(0);
                                if (image != null && image.isValid()) {
                                    Picasso.with(activity).load(image.getImageUrl()).into(imageView);
                                }
                            }

                            handler.postDelayed(closeDialogTask, slot.closeDelay);
                        }
                        break;
                    default:
                        fail(StringDecryptor.decrypt("447a0994232cc421c0ca5111b798c9292d0f576577"));
                }

                // Views are inflated with attachToRoot false, so they have no parent yet; the
                // check keeps a view from being added twice.
                if (view != null && view.getParent() == null) {
                    DisplayMetrics dm =
                            activity.getResources().getDisplayMetrics();

                    // Reports OPEN and resets first, then shows the dialog and fills it; the
                    // dismiss listener cancels the pending close so it cannot act on a dismissed
                    // dialog.
                    if (fullScreenMode) {
                        callback.result(KsAdResult.OPEN);
                        AdManager.getInstance().reset();
                        FullScreenDialogUtil.getInstance().showClickableDialog(activity);
                        FullScreenDialogUtil.getInstance().mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                handler.removeCallbacks(closeDialogTask);
                            }
                        });
                        // The content is sized to the full display in pixels.
                        FullScreenDialogUtil.getInstance().mDialog.setContentView(view, new ViewGroup.LayoutParams(
                                dm.widthPixels, dm.heightPixels));
                        FullScreenDialogUtil.getInstance().mDialog.getWindow().getAttributes().gravity =
                                Gravity.CENTER;
                    } else {
                        // Computed once and reused for later shows, even after the orientation
                        // changes.
                        if (layoutParams == null) {
                            layoutParams = getLayoutParams();
                            layoutParams.gravity = Gravity.CENTER;
                        }
                        view.setLayoutParams(layoutParams);
                        container.addView(view);
                    }
                }
            }
        };
        KsAdSDK.getLoadManager().loadNativeAd(scene, listener);
    }

    /**
     * Banner size with a 7.2:1 ratio. In portrait, a width of 1080 gives 1080 x 150. Otherwise
     * screenSize[1] = 1080 gives a width of 972 and a height of 150.
     */
    private FrameLayout.LayoutParams getLayoutParams() {
        if (layoutParams != null) {
            return layoutParams;
        } else {
            // Any orientation that is not landscape is treated as portrait here.
            boolean portrait = activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
            int[] screenSize = AppUtils.getScreenSize(activity);
            if (portrait) {
                int width = screenSize[0];
                layoutParams = new FrameLayout.LayoutParams(width, Math.round(width / 7.2f));
            } else {
                // The cast truncates the width, while the height below is rounded: 0.9 x 1000 =
                // 900, and 1000 / 7.2 rounds to 139.
                int width = (int) (screenSize[1] * 0.9);
                layoutParams = new FrameLayout.LayoutParams(width, Math.round(screenSize[1] / 7.2f));
            }
            layoutParams.gravity = Gravity.CENTER;

            return layoutParams;
        }
    }
}
