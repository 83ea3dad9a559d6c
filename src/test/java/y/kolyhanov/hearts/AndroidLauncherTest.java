/*
 * Robolectric tests that build the AndroidLauncher activity and check its ad, window, feedback and
 * orientation behaviour through public calls, Robolectric shadows and private fields read by
 * reflection. The ad classes on the test classpath report initialization and load an ad
 * synchronously, so each check can run right after setup or onReady. Each test builds its own
 * activity, and the third re-enables normal activity resolution once it is done.
 */
package y.kolyhanov.hearts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.InsetsController;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import cardgame.CardGame;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    /**
     * getDeclaredField searches only the runtime class itself, not its superclasses, so the named
     * field must be declared on owner's exact class; any other name throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void startBuildsAdsSdkGameAndGoesFullscreenOnFocus() throws Exception {
        // setup() drives the activity through create, start and resume before returning, so
        // onCreate's work is finished by the next line.
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

        assertNotNull(field(launcher, "adManager"));
        // MobileAds.initialize calls its listener at once, so this message is already the first
        // one logged under the tag.
        assertEquals("SDK initialized", ShadowLog.getLogsForTag("YandexMobileAds").get(0).msg);
        assertSame(launcher, Gdx.app);
        assertTrue(launcher.getApplicationListener() instanceof CardGame);

        // flags is a bitmask; a non-zero result after the AND means that one flag is set.
        assertTrue((launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The status bar was pulled down; on focus the launcher hides it again.
        InsetsController insets = (InsetsController) launcher.getWindow().getInsetsController();
        insets.show(WindowInsets.Type.statusBars());
        launcher.onWindowFocusChanged(true);
        // A zero status-bar bit in the requested visible types means the status bar was asked to
        // hide.
        assertEquals(0, insets.getRequestedVisibleTypes() & WindowInsets.Type.statusBars());
    }

    @Test
    public void readyLoadsAnAdThatLoadAdsShowsOnceOnTheMainThread() throws Exception {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        AndroidLauncher launcher = controller.get();
        assertFalse(launcher.isAdLoaded());

        // The loader calls onAdLoaded synchronously, so the ad is ready as soon as onReady
        // returns.
        launcher.onReady();
        assertTrue(launcher.isAdLoaded());
        InterstitialAd ad = (InterstitialAd) field(field(launcher, "adManager"), "ad");

        // The game calls loadAds from its GL thread, which has no looper.
        Thread gl = new Thread(() -> { launcher.loadAds(); launcher.loadAds(); });
        gl.start();
        gl.join();
        // A count of zero after join shows the show request was posted rather than run on the
        // calling thread.
        assertEquals(0, ad.getShowCount());
        shadowOf(Looper.getMainLooper()).idle();
        // Two loadAds calls yield a single show once the main looper drains, and the launcher then
        // reports no loaded ad.
        assertEquals(1, ad.getShowCount());
        assertFalse(launcher.isAdLoaded());

        // Loading again first means destroy has an ad to release.
        launcher.onReady();
        controller.pause().stop().destroy();
        assertNull(field(field(launcher, "adManager"), "ad"));
    }

    @Test
    public void feedbackOpensEmailOrToastsAndTelegramLink() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

        launcher.hideAds();
        Intent email = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(Uri.parse("mailto:"), email.getData());
        assertEquals(launcher.getString(R.string.email), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(launcher.getString(R.string.app_name), email.getStringExtra(Intent.EXTRA_SUBJECT));

        // With activity checking on, startActivity fails when nothing resolves the intent, so the
        // launcher shows a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        launcher.hideAds();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals(launcher.getString(R.string.toast_no_app), ShadowToast.getTextOfLatestToast());
        // Checking is turned off again so the next startActivity is recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        launcher.showAds();
        Intent telegram = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        assertEquals(Uri.parse(launcher.getString(R.string.http_telegram)), telegram.getData());
    }

    @Test
    public void setOrientationKeepsLandscape() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

        // Both argument values tested, 1 and 3, end in a landscape mode.
        launcher.setOrientation(1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, launcher.getRequestedOrientation());
        launcher.setOrientation(3);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, launcher.getRequestedOrientation());
    }
}
