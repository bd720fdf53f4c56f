package com.gu.ads.kuaishou;

import android.app.Activity;
import android.view.ViewGroup;

import com.guks.KsAdCallBack;

import org.json.JSONObject;

/**
 * The plug-in's start: the host calls a load method with the activity, the ad's slot and a
 * callback for the results.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    /** What the ads tell the host beside their results. */
    public JSONObject otherAdJson = new JSONObject();

    /** A slot: its id (a number), whether the show time is left out, and when a shown ad closes. */
    public static class AdSlot2 {
        public String slotId;
        public boolean skipShowTime;
        public long closeDelay;

        public AdSlot2(String slotId, boolean skipShowTime, long closeDelay) {
            this.slotId = slotId;
            this.skipShowTime = skipShowTime;
            this.closeDelay = closeDelay;
        }
    }

    final KsNativeAdLoader nativeAdLoader = new KsNativeAdLoader();
    final RewardVideoLoader rewardVideoLoader = new RewardVideoLoader();
    final KsFullScreenVideoLoader fullScreenVideoLoader = new KsFullScreenVideoLoader();
    final KsInterstitialLoader interstitialLoader = new KsInterstitialLoader();
    final SplashAdLoader splashAdLoader = new SplashAdLoader();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void reset() {
        otherAdJson = new JSONObject();
    }

    public void loadNativeAd(ViewGroup container, Activity activity, AdSlot2 slot, KsAdCallBack callback) {
        nativeAdLoader.loadAd(container, activity, slot, callback);
    }

    public void loadRewardVideo(Activity activity, AdSlot2 slot, KsAdCallBack callback) {
        rewardVideoLoader.loadRewardVideo(activity, slot, callback);
    }

    public void loadFullScreenVideo(Activity activity, AdSlot2 slot, KsAdCallBack callback) {
        fullScreenVideoLoader.loadAd(activity, slot, callback);
    }

    public void loadInterstitial(Activity activity, AdSlot2 slot, KsAdCallBack callback) {
        interstitialLoader.loadAd(activity, slot, callback);
    }

    public void loadSplash(Activity activity, AdSlot2 slot, KsAdCallBack callback) {
        splashAdLoader.loadSplashAd(activity, slot, callback);
    }
}
