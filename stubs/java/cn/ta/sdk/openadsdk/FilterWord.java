package cn.ta.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's dislike word (outside code); nothing here reads one.
 */
public class FilterWord {
}
