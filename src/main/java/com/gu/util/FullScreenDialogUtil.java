/*
 * Holds one shared full-screen translucent dialog for the whole process: showClickableDialog
 * builds a new one on the given activity, shows it and stretches its window over the whole screen,
 * and closeClickableDialog dismisses it while it is showing.
 */
package com.gu.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The one full-screen dialog in which the plug-ins show an ad; a tap outside its content closes it.
 */
public final class FullScreenDialogUtil {
    private static final FullScreenDialogUtil INSTANCE = new FullScreenDialogUtil();

    public Dialog mDialog;

    public static FullScreenDialogUtil getInstance() {
        return INSTANCE;
    }

    public void showClickableDialog(Activity activity) {
        // Dismissing first keeps at most one such dialog on screen when show is called twice in a
        // row.
        closeClickableDialog();
        mDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void closeClickableDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
