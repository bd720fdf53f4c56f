package com.gu.ads.kuaishou;

import android.app.Activity;
import android.view.ViewGroup;

import com.gu.util.FullScreenDialogUtil;
import com.guks.KsAdCallBack;
import com.kwad.sdk.api.KsLoadManager;

/**
 * Listener of one native ad load into a container; the loader gives what it does on load, show
 * and close.
 */
public abstract class KsNativeContainerAd extends AbstractKsAd implements KsLoadManager.NativeAdListener {
    public ViewGroup container;

    public KsNativeContainerAd(ViewGroup container, AdManager.AdSlot2 slot, KsAdCallBack callback, Activity activity) {
        super(slot, callback, activity);
        this.container = container;
    }

    /** Closes the full-screen dialog, or empties the container, then resets. */
    @Override
    public void closeAd() {
        if (fullScreenMode) {
            FullScreenDialogUtil.getInstance().closeClickableDialog();
        } else {
            container.removeAllViews();
        }
        super.closeAd();
    }
}
