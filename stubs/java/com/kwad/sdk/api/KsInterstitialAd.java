package com.kwad.sdk.api;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the second ad SDK's interstitial (outside code). It shows in an AlertDialog that it
 * keeps in its field c4bd; what happens while it shows comes through click, fail and close.
 */
public class KsInterstitialAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onSkippedAd();

        void onVideoPlayEnd();

        void onVideoPlayStart();
    }

    private final int interactionType;
    private AdInteractionListener listener;
    private AlertDialog c4bd;

    public KsInterstitialAd(int interactionType) {
        this.interactionType = interactionType;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        c4bd = new AlertDialog.Builder(activity).setMessage("ad").create();
        c4bd.show();
        KsAdSDK.MAIN.post(() -> listener.onAdShow());
    }

    public void click() {
        listener.onAdClicked();
    }

    public void fail(int code, int extra) {
        listener.onVideoPlayError(code, extra);
    }

    public void close() {
        c4bd.dismiss();
        listener.onAdClosed();
        listener.onPageDismiss();
    }
}
