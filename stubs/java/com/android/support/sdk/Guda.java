package com.android.support.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in for the plug-in host (outside code). It logs every call and records what it is given.
 * reportAd answers the given handler with the host's config JSON, read from the system property
 * "guda.config" (default "{}"), so a run can set isad, mv and the rest.
 */
public final class Guda {
    public static final List<String> events = new ArrayList<>();
    public static final List<JSONObject> reportedAds = new ArrayList<>();
    public static JSONObject csjJsonObject;
    public static JSONObject otherAdJsonObject;
    public static Activity activity;

    private static void log(String call) {
        System.out.println("[Guda] " + call);
    }

    public static void udata(Context context, String event, String extra, ClassLoader classLoader) {
        log("udata " + event);
        events.add(event);
    }

    public static void reportAd(Activity activity, JSONObject ad, Handler handler, ClassLoader classLoader) {
        log("reportAd " + ad);
        reportedAds.add(ad);
        handler.sendMessage(Message.obtain(handler, 0, System.getProperty("guda.config", "{}")));
    }

    public static void setCsjJsonObject(JSONObject json, ClassLoader classLoader) {
        log("setCsjJsonObject " + json);
        csjJsonObject = json;
    }

    public static void setOtherAdJsonObect(JSONObject json, ClassLoader classLoader) {
        log("setOtherAdJsonObect " + json);
        otherAdJsonObject = json;
    }

    public static void setA(Activity a, ClassLoader classLoader) {
        log("setA " + a);
        activity = a;
    }
}
