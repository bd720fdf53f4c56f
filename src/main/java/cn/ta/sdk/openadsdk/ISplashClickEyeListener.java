package cn.ta.sdk.openadsdk;

/**
 * Reports click-eye animation start and finish, and answers whether click-eye is supported.
 */
public interface ISplashClickEyeListener {
    
    boolean isSupportSplashClickEye(boolean isSupport);

    void onSplashClickEyeAnimationFinish();

    void onSplashClickEyeAnimationStart();
}
