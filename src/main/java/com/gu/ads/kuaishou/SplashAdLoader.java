/*
 * Loads one splash ad for a slot and shows it full-size in a FrameLayout laid over the activity's
 * content. On load the listener creates that container once and keeps the ad in splashAd. It then
 * either reads the ad's template by reflection to report ad info, or shows the ad right away;
 * READY_AD follows in both cases. showAd builds the splash view with a listener that opens on show
 * start, schedules a close after eight seconds, and ends on skip or click. closeAd only empties
 * the container, which stays attached for reuse.
 */
package com.gu.ads.kuaishou;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gu.util.ReflectUtil;
import com.guks.KsAdCallBack;
import com.guks.KsAdResult;
import com.kwad.components.ad.splashscreen.KsSplashScreenAdControl;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class SplashAdLoader {
    public KsSplashScreenAd splashAd;
    View view;

    /**
     * Created lazily once per loader and kept attached across loads.
     */
    FrameLayout container;


    void loadSplashAd(Activity activity, final AdManager.AdSlot2 slot, final KsAdCallBack callback) {

        KsScene scene = new KsScene.Builder(Long.parseLong(slot.slotId)).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new SplashLoadListener(slot, callback, activity) {
            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {

                // The container is made before the null-ad check, so it exists even when the load
                // fails.
                if (container == null) {
                    container = new FrameLayout(activity);
                    activity.addContentView(container,
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                }



                if (ad == null) {
                    fail(StringDecryptor.decrypt("4a523d94010dc725facb6d04b49eed263b21"));
                    return;
                }
                splashAd = ad;
                // A KsSplashScreenAdControl is only reported here and needs a separate showAd
                // call; any other ad is shown at once without a report.
                if (ad instanceof KsSplashScreenAdControl) {
                    // Read the ad template out of the SDK object by reflection
                    Object tpl = ReflectUtil.getFieldValue(ad, StringDecryptor.decrypt("cfaccd25fffe51dc2b5985"));
                    AdInfo info = parseAdInfo((AdTemplate) tpl);
                    reportAd(info);
                } else
                    showAd();
                callback.result(KsAdResult.READY_AD);
            }

            @Override
            public void closeAd() {
                container.removeAllViews();


            }

            @Override
            public void showAd() {
                // Each call builds a new view and a new listener with its own finished flag.
                view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {

                    boolean finished = false;

                    @Override
                    public void onAdShowStart() {
                        onAdOpen();
                        // Close the splash after 8 seconds unless it was clicked or skipped
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The runnable always fires; a skip or click before 8000 ms only
                                // sets finished, which stops it from calling closeAd.
                                if (!finished) closeAd();
                            }
                        }, 8000);
                    }

                    @Override
                    public void onAdShowEnd() {
                    }

                    @Override
                    public void onSkippedAd() {
                        closeAd();
                        finished = true;
                    }

                    @Override
                    public void onAdShowError(int code, String extra) {
                        // Only the numeric code is passed on; extra is dropped.
                        fail(String.valueOf(code));
                    }

                    @Override
                    public void onAdClicked() {
                        // A click calls onDismiss but does not clear the container.
                        onDismiss();
                        finished = true;
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {

                    }
                });
                // Clearing first keeps at most one splash view in the container.
                container.removeAllViews();
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                container.addView(view);
            }


        });
    }
}
