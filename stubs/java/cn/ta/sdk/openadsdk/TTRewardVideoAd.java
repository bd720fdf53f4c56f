package cn.ta.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the ad SDK's reward video (outside code). Showing it reports the show; what the
 * user does while it plays comes through clickBar, complete (the video ends and its reward, as
 * put in, is verified), fail and close.
 */
public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    private final int rewardAmount;
    private final String rewardName;
    private RewardAdInteractionListener listener;

    public TTRewardVideoAd(int rewardAmount, String rewardName) {
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        TTAdSdk.MAIN.post(() -> listener.onAdShow());
    }

    public void clickBar() {
        listener.onAdVideoBarClick();
    }

    public void complete() {
        listener.onVideoComplete();
        listener.onRewardVerify(true, rewardAmount, rewardName, 0, "");
    }

    public void fail() {
        listener.onVideoError();
    }

    public void close() {
        listener.onAdClose();
    }
}
