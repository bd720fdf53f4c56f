package com.example.vivo_csj_qq;

/**
 * Stand-in for the channel's back-to-game ad callback (outside code).
 */
public interface UniteCallBack {
    void callResult(UnitAdResult result);
}
