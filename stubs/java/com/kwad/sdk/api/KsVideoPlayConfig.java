package com.kwad.sdk.api;

/**
 * Stand-in for the second ad SDK's play settings of a video ad (outside code); the stand-in's
 * videos play without them, so they are accepted and not kept.
 */
public class KsVideoPlayConfig {

    public static class Builder {
        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public Builder videoSoundEnable(boolean enable) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
