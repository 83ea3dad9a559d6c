// Stand-in for the Yandex Mobile Ads SDK, not the real SDK: no network, every request loads an ad.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public class InterstitialAd {

    private int showCount;

    InterstitialAd() {
    }

    public void show(Activity activity) {
        showCount++;
    }

    /**
     * How many times show was called; for tests.
     */
    public int getShowCount() {
        return showCount;
    }
}
