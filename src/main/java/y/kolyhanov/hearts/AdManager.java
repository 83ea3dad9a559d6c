/*
 * Loads and shows one interstitial ad through the Yandex Mobile Ads SDK. The constructor registers
 * a load listener that stores the loaded ad or records a failure. requestAd starts the load.
 * scheduleShowAd posts showAd to the main thread, and showAd displays the ad only when it is
 * loaded, has not failed and has not been shown. None of the three flags is ever reset, so one
 * instance shows at most one ad.
 */
package y.kolyhanov.hearts;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdManager {
    private final Handler handler;
    private final InterstitialAdLoader loader;
    /**
     * Set by the load callbacks or by showAd and never cleared afterwards.
     */
    private final AtomicBoolean adLoaded = new AtomicBoolean();
    private final AtomicBoolean adFailed = new AtomicBoolean();
    private final AtomicBoolean adShown = new AtomicBoolean();
    /**
     * Assigned only in onAdLoaded, so a non-null value stands for a completed load; set back to
     * null on failure or by discardAd.
     */
    private InterstitialAd ad;

    AdManager(Context context) {
        adLoaded.set(false);
        adFailed.set(false);
        adShown.set(false);
        // Bound to the main looper so that the posted showAd runs on the UI thread whatever thread
        // calls scheduleShowAd.
        this.handler = new Handler(Looper.getMainLooper());

        this.loader = new InterstitialAdLoader(context);
        this.loader.setAdLoadListener(new InterstitialAdLoadListener() {

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                ad = null;
                adFailed.set(true);
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                ad = interstitialAd;
                adLoaded.set(true);
            }
        });
    }

    /**
     * Every check must pass before show is called; anything thrown while showing is logged and
     * swallowed, so the caller's posted task never fails.
     */
    private void showAd(Activity activity) {
        try {
            if (ad != null) {
                if (isLoaded()) {
                    if (!hasFailed()) {
                        if (!isShown()) {
                            ad.show(activity);
                            adShown.set(true);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Log.e("ADS", "showAds", t);
        }
    }

    /**
     * Leaves out isLoaded because ad is non-null only after onAdLoaded; it turns false for good
     * once the ad is shown or discarded.
     */
    boolean canShowAd() {
        return ad != null && !isShown() && !hasFailed();
    }

    void discardAd() {
        // The flags stay as they are, so after this call canShowAd is false and showAd does
        // nothing.
        ad = null;
    }

    public boolean hasFailed() {
        return adFailed.get();
    }

    public boolean isLoaded() {
        return adLoaded.get();
    }

    public boolean isShown() {
        return adShown.get();
    }

    public void requestAd() {
        // Below Lollipop no request is sent, so the flags stay false and no ad ever becomes
        // showable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            loader.loadAd(new AdRequestConfiguration.Builder("YOUR_AD_UNIT_ID").build());
        }
    }

    public void scheduleShowAd(final Activity activity) {
        handler.post(() -> showAd(activity));
    }
}
