package cn.ta.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's full-screen video (outside code). Showing it reports the show; what
 * the user does while it plays comes through clickBar, skip, complete and close.
 */
public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        TTAdSdk.MAIN.post(() -> listener.onAdShow());
    }

    public void clickBar() {
        listener.onAdVideoBarClick();
    }

    public void skip() {
        listener.onSkippedVideo();
    }

    public void complete() {
        listener.onVideoComplete();
    }

    public void close() {
        listener.onAdClose();
    }
}
