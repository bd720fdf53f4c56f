/*
 * Requests one native ad for a slot and, when asked to show it, inflates a banner into a
 * caller-supplied ViewGroup. loadNativeAd2 stores the container and activity in fields. The
 * anonymous listener then keeps the first returned ad in nativeAd, clears and reveals the
 * container, reports the ad's package, app name and interaction type, and signals READY_AD. A
 * later showAd call picks a layout by material type, binds the ad to it and adds it at the size
 * from computeLayoutParams, so it relies on a successful load having set nativeAd.
 */
package com.gu.ads.kuaishou;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.bb.sdk.R;

import com.adsdk.mobilead.AppUtils;
import com.guks.KsAdCallBack;
import com.guks.KsAdResult;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class NativeAdLoader {

    /**
     * Set only on a successful load; showAd dereferences it without a null check.
     */
    public KsNativeAd nativeAd;
    ViewGroup container;
    /**
     * Cached banner size, computed once per loader, so a later rotation keeps the first size.
     */
    FrameLayout.LayoutParams layoutParams;

    Activity activity;
    /**
     * Any orientation other than landscape counts as portrait. Portrait uses the first screen-size
     * entry: 1080 gives 1080 x round(1080/7.2) = 1080 x 150. Landscape uses the second entry: 1080
     * gives (int)(1080*0.9) = 972 wide by 150 high.
     */
    private  FrameLayout.LayoutParams computeLayoutParams() {
        if(layoutParams != null) return layoutParams;

        boolean isPortrait = activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        int[] resolution = AppUtils.getScreenSize(activity);
        if(isPortrait)
            layoutParams = new FrameLayout.LayoutParams(resolution[0],Math.round(resolution[0]/7.2f));
        else
            layoutParams = new FrameLayout.LayoutParams((int) (resolution[1]*0.9),Math.round(resolution[1]/7.2f));
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    public void loadNativeAd2(final ViewGroup container, final Activity activity, final AdManager.AdSlot2 slot, final KsAdCallBack callback) {

        this.container = container;

        this.activity = activity;


        // A slotId that is not a number makes Long.parseLong throw before any request is made;
        // adNum(1) asks for a single ad.
        KsScene scene = new KsScene.Builder(Long.parseLong(slot.slotId)).adNum(1).build();
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsNativeContainerAd(this.container, slot, callback, activity) {

            @Override
            public void onNativeAdLoad(List<KsNativeAd> adList) {
                // An empty or null result ends in fail with no READY_AD result and no change to
                // the container.
                if (adList == null || adList.isEmpty()) {

                    fail(StringDecryptor.decrypt("475416940b19c725facb6d04b6bef8263b21"));
                    return;
                }


                // The container is cleared and made visible at load time, before showAd adds the
                // banner.
                container.removeAllViews();
                container.setVisibility(View.VISIBLE);
                nativeAd = adList.get(0);
                AdInfo info = new AdInfo(nativeAd.getAppPackageName(),nativeAd.getAppName(), nativeAd.getInteractionType());

                reportAd(info);
                callback.result(KsAdResult.READY_AD);


            }

            @Override
            public void closeAd() {

            super.closeAd();

            }

            @Override
            public void showAd() {
                // This loader has no full-screen layout: the banner is shown, and opened and
                // closed as one, whatever the host's mv.
                fullScreenMode = false;
                View adContainer = null;
                // Type 1 uses the video layout, 2 and 3 the single-image layout; any other value
                // goes to fail and leaves adContainer null, so nothing is added below.
                switch (nativeAd.getMaterialType()) {
                    case 1:
                        adContainer = LayoutInflater.from(activity).inflate(R.layout.native_video_banner, container, false);
                        FrameLayout videoContainer = adContainer.findViewById(R.id.fl_video_container);
                        bindAdView(nativeAd, adContainer);
                        // The video starts muted and with dataFlowAutoStart off.
                        KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder().videoSoundEnable(false).dataFlowAutoStart(false).build();
                        View videoView = nativeAd.getVideoView(activity, videoPlayConfig);
                        // A view that already has a parent is skipped, since adding it to a second
                        // parent throws IllegalStateException.
                        if (videoView != null && videoView.getParent() == null) {
                            videoContainer.addView(videoView);
                        }
                        break;
                    case 2:
                    case 3:
                        adContainer = LayoutInflater.from(activity).inflate(R.layout.native_single, container, false);
                        ImageView imageView = adContainer.findViewById(R.id.iv_image);
                        bindAdView(nativeAd, adContainer);
                        // Only the first image is loaded, asynchronously through Picasso; a
                        // missing or invalid image leaves the ImageView empty.
                        if (nativeAd.getImageList() != null && !nativeAd.getImageList().isEmpty()) {
                            KsImage image = nativeAd.getImageList().get(0);
                            if (image != null && image.isValid())
                                Picasso.with(activity).load(image.getImageUrl()).into(imageView);
                        }
                        break;
                    default:
                        fail(StringDecryptor.decrypt("447a0994232cc421c0ca5111b798c9292d0f576577"));


                }

                // The parent check keeps a repeated showAd from adding the same view twice; the
                // layout params are applied just before it is added.
                if (adContainer != null && adContainer.getParent() == null) {
                    adContainer.setLayoutParams(computeLayoutParams());
                    container.addView(adContainer);
                }
            }

        });

    }

}
