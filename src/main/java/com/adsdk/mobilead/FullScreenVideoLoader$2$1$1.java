/*
 * Runnable posted three seconds after the first ad click; when run it calls
 * AdManager.finishFullScreenStub.
 */
package com.adsdk.mobilead;

final class FullScreenVideoLoader$2$1$1 implements Runnable {

    final FullScreenVideoLoader$2$1 outer;

    FullScreenVideoLoader$2$1$1(FullScreenVideoLoader$2$1 listener) {
        outer = listener;
    }

    public final void run() {
        AdManager.getInstance();
        AdManager.finishFullScreenStub();
    }
}
