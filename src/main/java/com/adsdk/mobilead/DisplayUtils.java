/*
 * Static helpers that convert pixels to dp and read screen width, height and status-bar height
 * from the display metrics and the system status_bar_height dimension.
 */
package com.adsdk.mobilead;

import android.content.Context;

public final class DisplayUtils {

    // ---- px->dp ----
    public static int pxToDp(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest; 100 px at density 3.0 gives 33.83,
        // which truncates to 33.
        return (int) (px / scale + 0.5f);
    }

    // ---- screen width dp ----
    private static float getScreenWidthDp(Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        // A zero or negative density is replaced by 1 so the division stays finite.
        scale = scale <= 0.0f ? 1.0f : scale;
        // The result stays a float, so the +0.5 shifts the value by half a dp instead of rounding
        // it.
        return context.getResources().getDisplayMetrics().widthPixels / scale + 0.5f;
    }

    // ---- screen width ----
    private static int getScreenWidth(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    // ---- screen height ----
    private static int getScreenHeight(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    // ---- full screen height (with status bar) ----
    private static int getFullScreenHeight(Context context) {
        // statusBarHeight starts as the display height and ends as display plus status bar; for
        // example, 2340 + 63 gives 2403.
        float statusBarHeight = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        int resourceId = context.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension does not exist, and then only the display
        // height is returned.
        if (resourceId > 0) {
            statusBarHeight += context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        return (int) statusBarHeight;
    }

    // ---- status bar height ----
    private static float getStatusBarHeight(Context context) {
        int resourceId = context.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        return 0.0f;
    }
}
