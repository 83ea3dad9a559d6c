// Stand-in for the Yandex Mobile Ads SDK, not the real SDK: no network, every request loads an ad.
package com.yandex.mobile.ads.common;

public interface InitializationListener {

    void onInitializationCompleted();
}
