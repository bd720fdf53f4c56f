package com.guks;

/**
 * Implemented by the host's caller; receives each result of a load.
 */
public interface KsAdCallBack {
    void result(KsAdResult result);
}
