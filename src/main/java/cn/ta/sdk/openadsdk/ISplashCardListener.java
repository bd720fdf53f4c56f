package cn.ta.sdk.openadsdk;

import android.app.Activity;

/**
 * Splash click-eye card callbacks; getActivity supplies the hosting Activity.
 */
public interface ISplashCardListener {

    void onSplashClickEyeClose();
    
    void onSplashEyeReady();

    Activity getActivity();

    void setSupportSplashClickEye(boolean support);
}
