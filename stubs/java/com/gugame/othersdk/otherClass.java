package com.gugame.othersdk;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the channel SDK (outside code): logs and records each call. Its billing answers
 * unpaid (payFaild); only a test's own call to answerNextPay makes the next payment answer
 * otherwise.
 */
public final class otherClass {
    public enum PayAnswer { PAID, FAILED, CANCELLED }

    private static final otherClass INSTANCE = new otherClass();
    public static final List<String> calls = new ArrayList<>();
    private PayAnswer nextPay = PayAnswer.FAILED;

    public static otherClass getInstance() {
        return INSTANCE;
    }

    static void log(String call) {
        System.out.println("[otherClass] " + call);
        calls.add(call);
    }

    public void init(Context context, Activity activity, boolean isSNS, boolean unablePosition) {
        log("init");
    }

    public void showChaAd() {
        log("showChaAd");
    }

    public void answerNextPay(PayAnswer answer) {
        nextPay = answer;
    }

    public void pay(String subject, String billNo, GuGameOtherCallback callback) {
        log("pay " + subject + " " + billNo);
        PayAnswer answer = nextPay;
        nextPay = PayAnswer.FAILED;
        if (answer == PayAnswer.PAID) {
            callback.paySusses();
        } else if (answer == PayAnswer.CANCELLED) {
            callback.payCancal();
        } else {
            callback.payFaild("not paid");
        }
    }

    public void otherExit() {
        log("otherExit");
    }

    public void onResume(Activity activity) {
        log("onResume");
    }

    public void onPuase(Activity activity) {
        log("onPuase");
    }

    public void onStop(Activity activity) {
        log("onStop");
    }

    public void onDestroy() {
        log("onDestroy");
    }
}
