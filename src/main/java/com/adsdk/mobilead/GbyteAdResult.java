package com.adsdk.mobilead;

/**
 * The results handed to the host; each ordinal is the event code reported to Guda.
 */
public enum GbyteAdResult {
    READY_AD,
    OPEN,
    CLICK,
    SHIELD,
    CLOSE,
    COMPLETE,
    REWARD,
    ERROR,
    TIME_OUT,
    INSERT_HAVE_SHOW_DESTORY,
    PLAYINT_VIDEO
}
