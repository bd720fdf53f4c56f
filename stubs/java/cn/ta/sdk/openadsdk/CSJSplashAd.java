package cn.ta.sdk.openadsdk;

import android.view.View;

/**
 * Stand-in for the ad SDK's splash ad (outside code), built around the view that is put in. The
 * view is shown once attached to a window, a tap on it is the user's click, and skip closes it.
 */
public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final View splashView;
    private SplashAdListener listener;

    public CSJSplashAd(View splashView) {
        this.splashView = splashView;
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
        splashView.setOnClickListener(v -> listener.onSplashAdClick(this));
        TTAdSdk.onShown(splashView, () -> listener.onSplashAdShow(this));
    }

    public void skip() {
        listener.onSplashAdClose(this, CSJSplashCloseType.CLICK_SKIP);
    }
}
