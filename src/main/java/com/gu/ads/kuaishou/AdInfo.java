package com.gu.ads.kuaishou;

/**
 * What an ad tells of itself: the app's package and name, its interaction type, and whether its
 * data was read from the ad.
 */
public final class AdInfo {
    public String packageName;
    public String appName;
    public int adType;
    public boolean enabled;

    public AdInfo() {
    }

    public AdInfo(String packageName, String appName, int interactionType) {
        this.packageName = packageName;
        this.appName = appName;
        this.adType = interactionType;
    }
}
