package cn.ta.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's dislike dialog (outside code). select is the user's choice in the
 * shown dialog.
 */
public class TTAdDislike {
    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    private DislikeInteractionCallback callback;

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    public void showDislikeDialog() {
        if (callback != null) {
            callback.onShow();
        }
    }

    public void select(int position, String value, boolean enforce) {
        if (callback != null) {
            callback.onSelected(position, value, enforce);
        }
    }
}
