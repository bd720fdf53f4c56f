package com.adsdk.mobilead;

import android.view.View;

import org.json.JSONObject;

/**
 * One display request of the host: the ad source (code id) and the options the host passes as
 * JSON, under the names of the fields below.
 */
public final class AdConfig {
    public String adSource;
    public long requestTick;
    public boolean isClickable;
    public boolean isBackKeyEnabled;
    public boolean isTop;
    public String paidId;
    public int poolCount;
    public long openAppFlag;
    public long returnTime;
    /** A view of the host's that is laid over the activity after a video bar click; may be null. */
    public View windowLayout;

    public AdConfig(String adSource, String options) {
        JSONObject json;
        try {
            json = new JSONObject(options == null ? "{}" : options);
        } catch (Exception e) {
            json = new JSONObject();
        }
        this.adSource = adSource;
        this.requestTick = json.optLong("requestTick");
        this.isClickable = json.optBoolean("isClickable");
        this.isBackKeyEnabled = json.optBoolean("isBackKeyEnabled");
        this.isTop = json.optBoolean("isTop");
        this.paidId = json.optString("paidId");
        this.poolCount = json.optInt("poolCount");
        this.openAppFlag = json.optLong("openAppFlag");
        this.returnTime = json.optLong("returnTime");
    }
}
