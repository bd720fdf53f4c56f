package com.gu.ads.kuaishou;

import android.app.Activity;

import com.guks.KsAdCallBack;
import com.kwad.sdk.api.KsLoadManager;

/**
 * Listener of one interstitial load; the loader gives what it does on load, show and close.
 */
public abstract class BaseInterstitialListener extends AbstractKsAd implements KsLoadManager.InterstitialAdListener {

    public BaseInterstitialListener(AdManager.AdSlot2 slot, KsAdCallBack callback, Activity activity) {
        super(slot, callback, activity);
    }
}
