package com.adsdk.mobilead;

/**
 * A loader's feed listener: closing the ad reaches its onClose.
 */
public abstract class FeedInteractionListener implements AdContext {
    public abstract void onClose();

    @Override
    public final void onAdClosed() {
        onClose();
    }
}
