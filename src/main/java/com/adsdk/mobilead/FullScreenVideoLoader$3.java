/*
 * Timeout watchdog for one full-screen video load, run on its own thread: it sleeps ten seconds,
 * then reports TIME_OUT and tells the callback.
 */
package com.adsdk.mobilead;

import android.app.Activity;

final class FullScreenVideoLoader$3 implements Runnable {

    final Activity activity;
    final String codeId;
    final AdConfig adConfig;
    final GbyteAdCallback callback;
    final FullScreenVideoLoader loader;


    FullScreenVideoLoader$3(FullScreenVideoLoader fullScreenVideoLoader, Activity context, String codeid,
            AdConfig adConfigObj1, GbyteAdCallback callbackObj2) {
        loader = fullScreenVideoLoader;
        activity = context;
        codeId = codeid;
        adConfig = adConfigObj1;
        callback = callbackObj2;
    }

    public final void run() {
        try {
            Thread.sleep(10000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // An interrupt from a load callback or a newer request ends the wait here, so no
            // timeout is reported.
            return;
        }

        // Reached only after an uninterrupted ten-second sleep.
        AdManager.reportEventWithResult(this.activity, this.codeId,
                "displayByteFullScreenVideo",
                this.adConfig.isClickable, GbyteAdResult.TIME_OUT, "", this.adConfig.requestTick);
        if (this.callback != null) {
            this.callback.result(GbyteAdResult.TIME_OUT);
        }

    }

}
