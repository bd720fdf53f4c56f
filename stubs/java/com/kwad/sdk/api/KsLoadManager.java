/*
 * Unlike the real SDK, which requests ads from its server, these loads use no network, and a slot
 * with nothing stored answers onError with the fixed code KsAdSDK.NO_AD. A single stored ad is
 * wrapped as a one-element list, so onRequestResult then reports 1.
 */
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the second ad SDK's loader (outside code). Each load takes what was put in for the
 * scene's slot (KsAdSDK.putAd) and answers on the main looper: the request's result first, then
 * the loaded ads.
 */
public class KsLoadManager {

    public interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    private interface Served<T> {
        void load(List<T> ads);
    }

    /** Answers with what was put in for the slot, as a list, or with an error when nothing was. */
    @SuppressWarnings("unchecked")
    private static <T> void serve(final KsScene scene, final ErrorListener listener, final Served<T> served) {
        KsAdSDK.MAIN.post(() -> {
            Object ad = KsAdSDK.takeAd(scene.getPosId());
            if (ad == null) {
                listener.onError(KsAdSDK.NO_AD, "no ad for " + scene.getPosId());
            } else {
                served.load(ad instanceof List ? (List<T>) ad : Collections.singletonList((T) ad));
            }
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        this.<KsNativeAd>serve(scene, listener, listener::onNativeAdLoad);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        this.<KsRewardVideoAd>serve(scene, listener, ads -> {
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        this.<KsFullScreenVideoAd>serve(scene, listener, ads -> {
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        this.<KsInterstitialAd>serve(scene, listener, ads -> {
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        this.<KsSplashScreenAd>serve(scene, listener, ads -> {
            listener.onRequestResult(ads.size());
            listener.onSplashScreenAdLoad(ads.isEmpty() ? null : ads.get(0));
        });
    }
}
