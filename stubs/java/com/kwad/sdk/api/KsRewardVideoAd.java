package com.kwad.sdk.api;

import android.app.Activity;

/**
 * Stand-in for the second ad SDK's reward video (outside code). Showing it starts the video; what
 * happens while it plays comes through click, verifyReward, end, fail and dismiss.
 */
public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        KsAdSDK.MAIN.post(() -> listener.onVideoPlayStart());
    }

    public void click() {
        listener.onAdClicked();
    }

    public void verifyReward() {
        listener.onRewardVerify();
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
