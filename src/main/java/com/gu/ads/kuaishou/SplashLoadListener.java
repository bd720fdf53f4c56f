package com.gu.ads.kuaishou;

import android.app.Activity;

import com.guks.KsAdCallBack;
import com.kwad.sdk.api.KsLoadManager;

/**
 * Listener of one splash load; the loader gives what it does on load, show and close.
 */
public abstract class SplashLoadListener extends AbstractKsAd implements KsLoadManager.SplashScreenAdListener {

    public SplashLoadListener(AdManager.AdSlot2 slot, KsAdCallBack callback, Activity activity) {
        super(slot, callback, activity);
    }
}
