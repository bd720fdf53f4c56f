package com.kwad.sdk.api;

import android.app.Activity;

/**
 * Stand-in for the second ad SDK's full-screen video (outside code). Showing it starts the video;
 * what happens while it plays comes through click, end, fail and dismiss.
 */
public class KsFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    private final boolean adEnable;
    private FullScreenVideoAdInteractionListener listener;

    public KsFullScreenVideoAd(boolean adEnable) {
        this.adEnable = adEnable;
    }

    public boolean isAdEnable() {
        return adEnable;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        KsAdSDK.MAIN.post(() -> listener.onVideoPlayStart());
    }

    public void click() {
        listener.onAdClicked();
    }

    public void end() {
        listener.onVideoPlayEnd();
    }

    public void fail(int code, int extra) {
        listener.onVideoPlayError(code, extra);
    }

    public void dismiss() {
        listener.onPageDismiss();
    }
}
