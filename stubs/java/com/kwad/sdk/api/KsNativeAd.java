package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in for the second ad SDK's native ad (outside code), carrying what an example or a test
 * sets in its fields. Registered click views report clicks, and the registered view is shown once
 * it is attached to a window.
 */
public class KsNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);
    }

    public String appName;
    public String appPackageName;
    public int interactionType;
    public int materialType;
    public String adDescription;
    public String actionDescription;
    public String adSource;
    public String adSourceLogoUrl;
    public List<KsImage> imageList;
    public View videoView;

    public String getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public int getMaterialType() {
        return materialType;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public String getActionDescription() {
        return actionDescription;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getAdSourceLogoUrl() {
        return adSourceLogoUrl;
    }

    public List<KsImage> getImageList() {
        return imageList;
    }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return videoView;
    }

    public void registerViewForInteraction(ViewGroup view, List<View> clickViews, AdInteractionListener listener) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        // A view runs what it is posted once it is attached.
        view.post(() -> listener.onAdShow(this));
    }
}
