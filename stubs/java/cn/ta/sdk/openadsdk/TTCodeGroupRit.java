package cn.ta.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's code group (outside code); nothing here calls it.
 */
public interface TTCodeGroupRit {
    interface TTCodeGroupRitListener {
    }
}
