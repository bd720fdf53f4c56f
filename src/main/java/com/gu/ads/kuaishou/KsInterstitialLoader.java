package com.gu.ads.kuaishou;

import android.app.Activity;
import android.app.AlertDialog;

import com.android.support.sdk.Guda;
import com.guks.KsAd;
import com.guks.KsAdCallBack;
import com.guks.KsAdResult;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import org.json.JSONException;

/**
 * Loads one interstitial and keeps it in public fields so the listener callbacks can reach it when
 * showing and closing.
 */
public final class KsInterstitialLoader {
    public KsInterstitialAd interstitialAd;
    public KsVideoPlayConfig videoPlayConfig;
    public AlertDialog dialog;

    /** ks interstitial ad loader. */
    void loadAd(Activity activity, AdManager.AdSlot2 slot, KsAdCallBack callback) {
        // An existing play config is reused; the first load builds one with sound enabled.
        videoPlayConfig = this.videoPlayConfig == null
                ? (new KsVideoPlayConfig.Builder())
                .videoSoundEnable(true)
                .build() : this.videoPlayConfig;
        // 全局参数重置
        AdManager.getInstance().reset();
        // 创建加载请求
        KsScene scene = new KsScene.Builder(Long.parseLong(slot.slotId))
                .build();
        // The slot id must parse as a long, or Long.parseLong above throws before any request is
        // sent.
        KsAdSDK.getLoadManager().loadInterstitialAd(scene,
                new BaseInterstitialListener(slot, callback, activity) {
                    // Holds the auto-close task so closeAd can cancel it; it stays null until the
                    // ad is shown.
                    Runnable closeTask;

                    @Override
                    public void onRequestResult(int adNumber) {
                    }

                    @Override
                    public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                        // Only the first ad is used; a null or empty list fails.
                        if (list != null && list.size() > 0) {
                            interstitialAd = list.get(0);
                            AdInfo adInfo = new AdInfo();
                            adInfo.adType = interstitialAd.getInteractionType();
                            reportAd(adInfo);
                            callback.result(KsAdResult.READY_AD);
                        } else {
                            fail(StringDecryptor.decrypt("447a0994232cc421c0c55f3eb79ddc"));
                        }
                    }

                    @Override
                    public void showAd() {
                        // Calling showAd before a successful load reports a failure instead of
                        // showing anything.
                        if (interstitialAd == null) {
                            fail(StringDecryptor.decrypt("44772b970d33c43fe5ca7402b489d02423145747562ea64f0b55e4433764e2c7599015e23aada3ef658d6b1c86987ae518c0479565f1484d4a85ceac7ac34cc83f94"));
                        } else {
                            interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    onFinish();
                                }

                                @Override
                                public void onAdShow() {
                                    onAdOpen();
                                    // Unless the slot skips it, the show time in milliseconds is
                                    // written into the shared otherAdJson and passed on; a JSON
                                    // error is ignored.
                                    if (!slot.skipShowTime) {
                                        AdManager manager = AdManager.getInstance();
                                        try {
                                            manager.otherAdJson.put(StringDecryptor.decrypt("ce84dd"), System.currentTimeMillis());
                                            Guda.setOtherAdJsonObect(manager.otherAdJson, KsAd.mClassLoader);
                                        } catch (JSONException e) {
                                        }
                                    }

                                    // Reassigned on every show, so closeAd cancels only the latest
                                    // task.
                                    closeTask = new Runnable() {
                                        @Override
                                        public void run() {
                                            closeAd();
                                        }
                                    };

                                    // Closes the ad automatically after slot.closeDelay
                                    // milliseconds unless closeAd runs first.
                                    handler.postDelayed(closeTask, slot.closeDelay);

                                    // The cast throws ClassCastException if findDialog returns a
                                    // dialog that is not an AlertDialog.
                                    dialog = (AlertDialog) ViewUtil.findDialog(interstitialAd, StringDecryptor.decrypt("c4bd"));
                                }

                                @Override
                                public void onAdClosed() {
                                }

                                @Override
                                public void onPageDismiss() {
                                }

                                @Override
                                public void onVideoPlayError(int code, int extra) {
                                    fail(StringDecryptor.decrypt("44623b942b1cc409f5c87120b494ef270625575a5823836087860ccea2") + code + StringDecryptor.decrypt("8e88d105e8f21b") + extra);
                                    // A playback error both reports the failure and cancels the
                                    // pending auto-close.
                                    closeAd();
                                }

                                @Override
                                public void onSkippedAd() {
                                }

                                @Override
                                public void onVideoPlayEnd() {
                                }

                                @Override
                                public void onVideoPlayStart() {
                                }

                            });
                            // The interaction listener is attached before showing so that the
                            // first show callback is not missed.
                            interstitialAd.showInterstitialAd(activity, videoPlayConfig);
                        }
                    }

                    @Override
                    public void closeAd() {
                        AdManager.getInstance().reset();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Removes the pending auto-close so it cannot fire again after a manual
                        // close.
                        handler.removeCallbacks(closeTask);
                    }
                });
    }
}
