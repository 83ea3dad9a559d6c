/*
 * Android activity that runs the libGDX CardGame and serves as its GameHost. onCreate builds the
 * AdManager, initialises the ad SDK and starts the game with this activity as host. The game then
 * calls back through the host methods. onReady requests an ad, isAdLoaded reports whether one can
 * be shown, and loadAds schedules it for display. showAds and hideAds open a link and an email
 * draft, and setOrientation locks the screen to landscape. Focus changes reapply full-screen mode.
 */
package y.kolyhanov.hearts;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Toast;

import com.yandex.mobile.ads.common.MobileAds;

import cardgame.CardGame;
import cardgame.GameHost;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication implements GameHost {

    /**
     * Created in onCreate; every host method checks it for null, so a call that arrives earlier
     * does nothing.
     */
    private AdManager adManager;

    private static void logAdSdkReady() {
        Log.d("YandexMobileAds", "SDK initialized");
    }

    private void enableFullscreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void hideAds() {
        // EXTRA_EMAIL takes a String array, even for a single recipient.
        String[] addresses = {getResources().getString(R.string.email)};
        String subject = getResources().getString(R.string.app_name);
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // A mailto: URI with ACTION_SENDTO limits the chooser to email apps.
        intent.setData(Uri.parse("mailto:"));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // When no app can handle the intent, a short toast is shown instead of letting the
            // exception end the activity.
            Toast.makeText(getContext(), getResources().getString(R.string.toast_no_app), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onReady() {
        if(adManager != null) {
            // Loading is asynchronous; the result shows up later through isAdLoaded.
            adManager.requestAd();
        }
    }

    @Override
    public void showAds() {
        // Opens the URL stored in the http_telegram string resource with whatever app handles
        // ACTION_VIEW.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getContext().getResources().getString(R.string.http_telegram)));
        startActivity(browserIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adManager = new AdManager(this);
        // The completion callback only writes a log line.
        MobileAds.initialize(this, () -> logAdSdkReady());

        AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
        // libGDX keeps the screen awake while the game runs.
        configuration.useWakelock = true;
        initialize(new CardGame(this, false), configuration);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (adManager != null) {
            // Drops the ad reference, so a show posted earlier finds no ad.
            adManager.discardAd();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Only on API 30 and up with focus is the status bar hidden through the insets controller.
        // Every other case, including losing focus on API 30 and up, falls back to
        // FLAG_FULLSCREEN.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                WindowInsetsController insetsController = getWindow().getInsetsController();

                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.statusBars());
                }
            } catch (Exception e) {
                Log.e("MAIN", "WindowInsetsController", e);
            }
        } else {
            enableFullscreen();
        }
    }

    @Override
    public void loadAds() {
        if (adManager != null) {
            // Despite the method's name, this schedules display of the ad that was already loaded.
            adManager.scheduleShowAd(this);
        }
    }

    @Override
    public boolean isAdLoaded() {
        return adManager != null && adManager.canShowAd();
    }

    @Override
    public void setOrientation(int orientation) {
        // 1 is the phone value, 3 the tablet one; both keep the screen landscape.
        if (orientation == 3) {
            // Sensor landscape allows either landscape side, while the other branch keeps one
            // fixed side.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
