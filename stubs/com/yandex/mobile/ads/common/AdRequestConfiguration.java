// Stand-in for the Yandex Mobile Ads SDK, not the real SDK: no network, every request loads an ad.
package com.yandex.mobile.ads.common;

public final class AdRequestConfiguration {

    private AdRequestConfiguration() {
    }

    public static final class Builder {

        // The ad unit id is not used: no request leaves the device.
        public Builder(String adUnitId) {
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration();
        }
    }
}
