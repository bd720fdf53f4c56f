package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the second ad SDK's splash (outside code). Its view is shown once attached to a
 * window and a tap on it is the user's click; skip and showError come through its methods.
 */
public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdShowStart();

        void onAdShowEnd();

        void onSkippedAd();

        void onAdShowError(int code, String extra);

        void onAdClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    private SplashScreenAdInteractionListener listener;

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        this.listener = listener;
        TextView view = new TextView(context);
        view.setText("splash");
        view.setOnClickListener(v -> listener.onAdClicked());
        // A view runs what it is posted once it is attached.
        view.post(listener::onAdShowStart);
        return view;
    }

    public void skip() {
        listener.onSkippedAd();
    }

    public void showError(int code, String extra) {
        listener.onAdShowError(code, extra);
    }
}
