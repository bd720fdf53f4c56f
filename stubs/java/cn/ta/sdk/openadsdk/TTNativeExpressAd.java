package cn.ta.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import java.util.Map;

/**
 * Stand-in for the ad SDK's express (template) ad (outside code), built around the view that is
 * put in. Render hands that view back; it is shown once attached to a window, and a tap on it is
 * the user's click.
 */
public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final View view;
    private final int interactionType;
    private final Map<String, Object> mediaExtraInfo;
    private ExpressAdInteractionListener listener;
    public final TTAdDislike dislike = new TTAdDislike();

    public TTNativeExpressAd(View view, int interactionType, Map<String, Object> mediaExtraInfo) {
        this.view = view;
        this.interactionType = interactionType;
        this.mediaExtraInfo = mediaExtraInfo;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
        view.setOnClickListener(v -> this.listener.onAdClicked(v, interactionType));
    }

    public void render() {
        TTAdSdk.MAIN.post(() -> {
            TTAdSdk.onShown(view, () -> listener.onAdShow(view, interactionType));
            listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike.setDislikeInteractionCallback(callback);
    }
}
