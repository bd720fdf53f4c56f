package cn.ta.sdk.openadsdk;

/**
 * Reasons a splash ad closed, numbered 1 through 4.
 */
public interface CSJSplashCloseType {
    /**
     * 点击跳过
     */
    int CLICK_SKIP = 1;
    
    /**
     * 倒计时时间到
     */
    int COUNT_DOWN_OVER = 2;
    
    /**
     * 点击跳转
     */
    int CLICK_JUMP = 3;
    
    /**
     * 播放完成
     */
    int VIDEO_PLAYER_COMPLETE = 4;

}
