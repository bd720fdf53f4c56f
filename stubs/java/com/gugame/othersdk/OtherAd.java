package com.gugame.othersdk;

/**
 * Stand-in for the channel SDK's ads (outside code). A video rewards only when one was put in with
 * putVideo, else it answers ADerror; it answers from its own thread, as the SDK does. isClickAd
 * and isHomePress are the SDK's flags of an ad click and a Home press.
 */
public final class OtherAd {
    private static final OtherAd INSTANCE = new OtherAd();
    public static boolean isClickAd;
    public static boolean isHomePress;
    private int videos;

    public static OtherAd getInstance() {
        return INSTANCE;
    }

    public synchronized void putVideo() {
        videos++;
    }

    private synchronized boolean takeVideo() {
        if (videos == 0) {
            return false;
        }
        videos--;
        return true;
    }

    public void showVideoAd(final VideoADCallBack callback) {
        otherClass.log("showVideoAd");
        new Thread(() -> {
            if (takeVideo()) {
                callback.ADreward();
            } else {
                callback.ADerror();
            }
        }).start();
    }
}
