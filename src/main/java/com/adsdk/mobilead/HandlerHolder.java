package com.adsdk.mobilead;

import android.os.Handler;
import android.os.Looper;

/**
 * Gives subclasses a Handler bound to the main looper.
 */
public abstract class HandlerHolder {

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Clears the banner container on the main thread, whatever thread the caller is on.
     */
    public final void postClearBanner() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().clearBanner();
            }
        });
    }
}
