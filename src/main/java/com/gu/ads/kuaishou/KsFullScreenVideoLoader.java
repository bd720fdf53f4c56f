package com.gu.ads.kuaishou;

import android.app.Activity;
import android.content.res.Configuration;

import com.android.support.sdk.Guda;
import com.guks.KsAd;
import com.guks.KsAdCallBack;
import com.guks.KsAdResult;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a full-screen video and shows it as soon as it is ready; showAd and closeAd do nothing
 * here.
 */
public final class KsFullScreenVideoLoader {
    /** the video ad to show. */
    KsFullScreenVideoAd fullScreenVideoAd;
    /** other ad json . */
    JSONObject extraJson = new JSONObject();

    /**
     * Stores the flag under one key in extraJson and passes the whole object on; JSON errors print
     * only in debug builds.
     */
    private void putAdFlag(boolean flag) {
        try {
            extraJson.put(StringDecryptor.decrypt("cb9efa19f5e477d92e488f"), flag);
            Guda.setOtherAdJsonObect(extraJson, KsAd.mClassLoader);
        } catch (JSONException e) {
            if (SdkBuildInfo.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    public void loadAd(Activity activity, AdManager.AdSlot2 slot, KsAdCallBack callback) {
        // Cleared first so a failed load cannot leave the previous ad in place.
        fullScreenVideoAd = null;
        KsScene scene = new KsScene.Builder(Long.parseLong(slot.slotId))
                .build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(
                scene,
                new BaseFullScreenVideoListener(slot, callback, activity) {
                    @Override
                    public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {

                    }

                    @Override
                    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                        if (list != null && list.size() > 0) {
                            fullScreenVideoAd = list.get(0);
                            // A null or disabled ad fails, as a null or empty list does.
                            if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable()) {
                                KsVideoPlayConfig videoPlayConfig = null;
                                // An orientation that is neither landscape nor portrait leaves
                                // videoPlayConfig null, and it is passed as is to
                                // showFullScreenVideoAd.
                                int orientation = activity.getResources().getConfiguration().orientation;
                                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    videoPlayConfig = new KsVideoPlayConfig.Builder()
                                            .showLandscape(true)
                                            .build();
                                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                    videoPlayConfig = new KsVideoPlayConfig.Builder()
                                            .showLandscape(false)
                                            .build();
                                }
                                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                    // Makes onDismiss run at most once per ad, however many clicks
                                    // arrive.
                                    boolean clicked;

                                    @Override
                                    public void onAdClicked() {
                                        if (!clicked) {
                                            clicked = true;
                                            onDismiss();
                                        }
                                    }

                                    // Dismissal, a playback error and the video's end all clear
                                    // the flag; only onVideoPlayStart sets it to true.
                                    @Override
                                    public void onPageDismiss() {
                                        putAdFlag(false);
                                    }

                                    @Override
                                    public void onVideoPlayError(int code, int extra) {
                                        fail(StringDecryptor.decrypt("c182cd14a0") + code + StringDecryptor.decrypt("8e88d105e8f21b") + extra);
                                        putAdFlag(false);
                                    }

                                    @Override
                                    public void onVideoPlayEnd() {
                                        putAdFlag(false);
                                    }

                                    @Override
                                    public void onVideoPlayStart() {
                                        onAdOpen();

                                        putAdFlag(true);
                                    }

                                    @Override
                                    public void onSkippedVideo() {
                                    }

                                });
                                // 加载成功后回调
                                callback.result(KsAdResult.READY_AD);
                                // READY_AD is sent and the ad is shown in the same step, after the
                                // listener is attached, so the start callbacks reach it.
                                fullScreenVideoAd.showFullScreenVideoAd(activity, videoPlayConfig);
                            } else {
                                fail(StringDecryptor.decrypt("447a0994232cc421c0c55f3eb79ddc"));
                            }
                        } else {
                            fail(StringDecryptor.decrypt("447a0994232cc421c0c55f3eb79ddc"));
                        }
                    }

                    @Override
                    public void showAd() {
                    }

                    @Override
                    public void closeAd() {
                    }
                });
    }
}
