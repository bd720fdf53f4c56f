package cn.ta.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.s.z;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad SDK's feed ad (outside code), carrying what an example or a test sets in
 * its fields. Its internal model, field i, holds the advertised app's JSON in bq, where the feed
 * loader reads it. Registered click views report clicks, creative views creative clicks, and the
 * ad's view is shown once attached to a window.
 */
public class TTFeedAd implements TTNativeAd {
    public int imageMode;
    public int interactionType;
    public String title;
    public String description;
    public String source;
    public TTImage icon;
    public List<TTImage> imageList;
    public Bitmap adLogo;
    public View adView;
    public Map<String, Object> mediaExtraInfo = new HashMap<>();
    public final TTAdDislike dislike = new TTAdDislike();
    private final z i = new z();
    private ExpressRenderListener renderListener;

    public TTFeedAd(String appJson) {
        i.bq = appJson;
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    public void setExpressRenderListener(ExpressRenderListener listener) {
        this.renderListener = listener;
    }

    public void render() {
        TTAdSdk.MAIN.post(() -> renderListener.onRenderSuccess(adView, 0, 0, true));
    }

    public int getImageMode() {
        return imageMode;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return dislike;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return source;
    }

    public TTImage getIcon() {
        return icon;
    }

    public List<TTImage> getImageList() {
        return imageList;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public View getAdView() {
        return adView;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> moreClickViews, List<View> creativeViews, List<View> moreCreativeViews, View dislikeView, AdInteractionListener listener) {
        registerViewForInteraction(container, clickViews, moreClickViews, creativeViews, dislikeView, listener);
        for (View view : moreCreativeViews) {
            view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        }
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> moreClickViews, List<View> creativeViews, View dislikeView, AdInteractionListener listener) {
        for (List<View> views : List.of(clickViews, moreClickViews)) {
            for (View view : views) {
                view.setOnClickListener(v -> listener.onAdClicked(v, this));
            }
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        }
        TTAdSdk.onShown(container, () -> listener.onAdShow(this));
    }
}
