package com.adsdk.mobilead;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public final class PackageStore {

    private static final String PREF_NAME = "gu_o_store_list";

    private PackageStore() {
    }

    // Records a package that is not installed in the stored list
    public static void recordUninstalledPackage(Context ctx, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        // Check package is not installed
        PackageManager pm = ctx.getApplicationContext().getPackageManager();
        try {
            pm.getPackageInfo(packageName, 0);
            // installed — give up
        } catch (PackageManager.NameNotFoundException ne) {
            // package not found — add to uninstalled list
            SharedPreferences prefs = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            String existing = prefs.getString(PREF_NAME, "");

            // Already recorded?
            for (String pkg : existing.split(",")) {
                if (pkg.equals(packageName)) {
                    return;
                }
            }

            existing = existing + packageName + ",";
            editor.putString(PREF_NAME, existing);
            editor.commit();
        }
    }
}
