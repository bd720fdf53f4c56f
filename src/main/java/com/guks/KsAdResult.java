package com.guks;

/**
 * The results handed to the host.
 */
public enum KsAdResult {
    READY_AD,
    OPEN,
    CLICK,
    CLOSE,
    REWARD,
    ERROR
}
