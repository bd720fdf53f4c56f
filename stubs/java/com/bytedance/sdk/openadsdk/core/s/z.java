package com.bytedance.sdk.openadsdk.core.s;

/**
 * Stand-in for the ad SDK's internal ad model (outside code): bq holds the advertised app's JSON.
 */
public class z {
    public String bq;
}
