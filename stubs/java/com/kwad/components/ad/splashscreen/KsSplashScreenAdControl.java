package com.kwad.components.ad.splashscreen;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * Stand-in for the second ad SDK's controlled splash (outside code): a splash whose showing waits
 * for the host, holding its ad's template.
 */
public class KsSplashScreenAdControl extends KsSplashScreenAd {
    private final AdTemplate cfaccd25fffe51dc2b5985;

    public KsSplashScreenAdControl(AdTemplate template) {
        this.cfaccd25fffe51dc2b5985 = template;
    }
}
