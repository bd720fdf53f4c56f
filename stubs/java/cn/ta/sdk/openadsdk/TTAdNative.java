package cn.ta.sdk.openadsdk;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad SDK's loader (outside code). Each load takes what was put in for the slot's
 * code id (TTAdSdk.putAd) and answers on the main looper; a video is cached in a later task than
 * its load.
 */
public class TTAdNative {

    public interface CommonListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener extends CommonListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener extends CommonListener {
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface FullScreenVideoAdListener extends CommonListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    private interface Served<T> {
        void load(T ad);
    }

    /** Answers the load with the ad put in for the slot, or with the error that stands instead. */
    @SuppressWarnings("unchecked")
    private static <T> void serve(final AdSlot slot, final Class<T> type, final CommonListener listener, final Served<T> served) {
        TTAdSdk.MAIN.post(new Runnable() {
            @Override
            public void run() {
                Object ad = TTAdSdk.takeAd(slot.getCodeId());
                if (ad instanceof CSJAdError) {
                    listener.onError(((CSJAdError) ad).getCode(), ((CSJAdError) ad).getMsg());
                } else if (!type.isInstance(ad)) {
                    listener.onError(TTAdSdk.NO_FILL, "no ad for " + slot.getCodeId());
                } else {
                    served.load((T) ad);
                }
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, final NativeExpressAdListener listener) {
        serve(slot, TTNativeExpressAd.class, listener, ad -> listener.onNativeExpressAdLoad(Collections.singletonList(ad)));
    }

    public void loadFeedAd(AdSlot slot, final FeedAdListener listener) {
        serve(slot, TTFeedAd.class, listener, ad -> listener.onFeedAdLoad(Collections.singletonList(ad)));
    }

    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
        serve(slot, TTFullScreenVideoAd.class, listener, ad -> {
            listener.onFullScreenVideoAdLoad(ad);
            TTAdSdk.MAIN.post(() -> {
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            });
        });
    }

    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        serve(slot, TTRewardVideoAd.class, listener, ad -> {
            listener.onRewardVideoAdLoad(ad);
            TTAdSdk.MAIN.post(() -> {
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        });
    }

    /**
     * The timeout is ignored in this stub, so the answer comes whenever the main looper runs; the
     * SDK's splash load gives up once the timeout passes.
     */
    public void loadSplashAd(AdSlot slot, final CSJSplashAdListener listener, int timeout) {
        serve(slot, CSJSplashAd.class, (code, message) -> listener.onSplashLoadFail(new CSJAdError(code, message)), ad -> {
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(ad);
        });
    }
}
