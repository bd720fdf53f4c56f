package com.kwad.sdk.core.response.model;

/**
 * Stand-in for the second ad SDK's ad model (outside code): the advertised app and the ad's
 * interaction type.
 */
public class AdTemplate {
    public String appName;
    public String appPackageName;
    public int interactionType;
}
