package com.kwad.sdk.api;

/**
 * Stand-in for the second ad SDK's play settings of a native video (outside code); the stand-in's
 * videos play without them, so they are accepted and not kept.
 */
public class KsAdVideoPlayConfig {

    public static class Builder {
        public Builder videoSoundEnable(boolean enable) {
            return this;
        }

        public Builder dataFlowAutoStart(boolean autoStart) {
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig();
        }
    }
}
