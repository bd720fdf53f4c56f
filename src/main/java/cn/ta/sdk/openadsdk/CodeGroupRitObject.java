package cn.ta.sdk.openadsdk;

/**
 * Pairs a code group id with the listener notified for it.
 */
public interface CodeGroupRitObject {
    long getCodeGroupId();

    TTCodeGroupRit.TTCodeGroupRitListener getListener();
}
