package com.gugame.othersdk;

/**
 * Stand-in for the channel SDK's payment callback (outside code).
 */
public interface GuGameOtherCallback {
    void paySusses();

    void payFaild(String msg);

    void payCancal();
}
