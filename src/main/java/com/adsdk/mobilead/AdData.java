package com.adsdk.mobilead;

/**
 * What an ad tells of itself: the app's name and package, its interaction type, and whether its
 * data was read from the ad.
 */
public final class AdData {
    public String title;
    public String packageName;
    public int interactionType;
    public boolean handled;
}
