package com.gu.ads.kuaishou;

import android.app.Dialog;

import com.gu.util.ReflectUtil;

/**
 * Finds what an SDK object holds.
 */
public final class ViewUtil {

    /** The dialog held in the named field of the ad, or null. */
    public static Dialog findDialog(Object ad, String fieldName) {
        return (Dialog) ReflectUtil.getFieldValue(ad, fieldName);
    }
}
