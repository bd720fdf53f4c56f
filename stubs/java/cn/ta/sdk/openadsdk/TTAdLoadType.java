package cn.ta.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's load types (outside code).
 */
public enum TTAdLoadType {
    LOAD,
    PRELOAD
}
