package com.example.vivo_csj_qq;

import android.app.Activity;

/**
 * Stand-in for the channel's back-to-game ad (outside code, an ad service): it logs and counts
 * that it was asked, and shows nothing.
 */
public final class AdUnite {
    private static final AdUnite INSTANCE = new AdUnite();
    public static int backGameAsked;

    public static AdUnite getInstance(Activity activity) {
        return INSTANCE;
    }

    public void showAdForBackGame(UniteCallBack callBack) {
        System.out.println("[AdUnite] showAdForBackGame");
        backGameAsked++;
    }
}
