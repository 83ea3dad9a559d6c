package cardgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop example: starts the real CardGame in a window through libGDX's LWJGL3 backend. The host's
 * Android-only calls (ads, email, Telegram) are logged, and no ad is ever loaded. Escape is Back.
 */
public class DesktopLauncher implements GameHost
{
    public static void main(String[] args)
    {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Hearts");
        config.setWindowedMode(1280, 720);
        new Lwjgl3Application(new CardGame(new DesktopLauncher(), false), config);
    }

    @Override
    public void loadAds()
    {
        Gdx.app.log("HOST", "loadAds: no ads on the desktop");
    }

    @Override
    public void hideAds()
    {
        Gdx.app.log("HOST", "feedback email: only on Android");
    }

    @Override
    public void showAds()
    {
        Gdx.app.log("HOST", "Telegram link: only on Android");
    }

    @Override
    public boolean isAdLoaded()
    {
        return false;
    }

    @Override
    public void onReady()
    {
        Gdx.app.log("HOST", "game ready");
    }

    @Override
    public void setOrientation(int orientation)
    {
    }
}
