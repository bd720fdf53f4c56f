package com.gugame.othersdk;

/**
 * Stand-in for the channel SDK's video callback (outside code).
 */
public interface VideoADCallBack {
    void ADreward();

    void ADerror();
}
