/*
 * Requests one rewarded video for a slot and plays it as soon as it loads. loadRewardVideo clears
 * the previous ad; the load callback keeps the first ad, picks landscape or portrait playback from
 * the activity's current orientation, attaches an interaction listener and calls showRewardVideoAd
 * before signalling READY_AD. The listener maps play start, reward verification, click and page
 * dismissal onto the base listener's hooks and the CLOSE result. reportPlaybackState writes a
 * playing flag into one shared JSON object passed to Guda.setOtherAdJsonObect.
 */
package com.gu.ads.kuaishou;

import android.app.Activity;
import android.content.res.Configuration;

import com.android.support.sdk.Guda;
import com.guks.KsAd;
import com.guks.KsAdCallBack;
import com.guks.KsAdResult;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class RewardVideoLoader {

    public KsRewardVideoAd rewardVideoAd;
    /**
     * One object is reused for every report; each put overwrites the same key, so it carries only
     * the latest state.
     */
    JSONObject statusJson = new JSONObject();


    void loadRewardVideo(final Activity activity, final AdManager.AdSlot2 slot, final KsAdCallBack callback) {
        // Cleared first so a failed load does not leave the previous ad in the field.
        rewardVideoAd = null;

        KsScene scene = new KsScene.Builder(Long.parseLong(slot.slotId)).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new RewardVideoLoadListener(slot, callback, activity) {
            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> adList) {

            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                // An empty or null list ends in fail with no READY_AD result.
                if (adList == null || adList.size() <= 0) {
                    fail(StringDecryptor.decrypt("447a0994232cc421c0c55f3eb79ddc"));
                    return;
                }
                rewardVideoAd = adList.get(0);
                KsVideoPlayConfig config = null;
                int orientation = activity.getResources().getConfiguration().orientation;
                // Any orientation other than landscape or portrait leaves config null.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // 显示横屏视频
                    config = new KsVideoPlayConfig.Builder().showLandscape(true).build();

                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // 显示竖屏视频
                    config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
                }
                rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    // Makes onAdClicked call onDismiss at most once per listener, however many
                    // clicks arrive.
                    boolean finished;

                    @Override
                    public void onAdClicked() {
                        if (!finished) {
                            finished = true;
                            onDismiss();
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        // Dismissal reports not-playing and then CLOSE; play end and play errors
                        // also report not-playing but send no result.
                        reportPlaybackState(false);
                        callback.result(KsAdResult.CLOSE);
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        // The message joins two fixed strings with the error code and the extra
                        // value.
                        fail(StringDecryptor.decrypt("c182cd14a0") + code + StringDecryptor.decrypt("8e88d105e8f21b") + extra);
                        reportPlaybackState(false);
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        reportPlaybackState(false);
                    }

                    @Override
                    public void onVideoPlayStart() {

                        // onAdOpen runs before the playing flag is set to true.
                        onAdOpen();
                        reportPlaybackState(true);
                    }

                    @Override
                    public void onVideoSkipToEnd(long playDuration) {

                    }

                    @Override
                    public void onRewardVerify() {
                        onReward();
                    }

                    @Override
                    public void onRewardStepVerify(int taskType, int currentTaskStatus) {

                    }

                    @Override
                    public void onExtraRewardVerify(int extraRewardType) {

                    }


                });
                // Playback is requested straight after load, and READY_AD follows it, so showAd
                // and closeAd below have nothing to do.
                rewardVideoAd.showRewardVideoAd(activity, config);
                callback.result(KsAdResult.READY_AD);

            }

            @Override
            public void closeAd() {

            }

            @Override
            public void showAd() {

            }


        });
    }

    /**
     * A JSONException from put is swallowed, and Guda is then not called for that state.
     */
    private void reportPlaybackState(boolean isPlaying) {
        try {
            statusJson.put(StringDecryptor.decrypt("cb9efa19f5e477d92e488f"), isPlaying);
            Guda.setOtherAdJsonObect(statusJson, KsAd.mClassLoader);
        } catch (JSONException e) {
            // Ignore
        }
    }}
