// Stand-in for the Yandex Mobile Ads SDK, not the real SDK: no network, every request loads an ad.
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
