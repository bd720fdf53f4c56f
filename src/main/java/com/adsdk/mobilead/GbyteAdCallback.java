package com.adsdk.mobilead;

/**
 * Implemented by the host's caller; receives each result of a display request.
 */
public interface GbyteAdCallback {
    void result(GbyteAdResult result);
}
