/*
 * Groups libGDX access under four static singletons: platform for logging, posting runnables and
 * orientation, graphics for the back-buffer size, files for internal paths, and audio for sounds.
 * Each call reads the Gdx static field at the moment it is made, so these helpers need a running
 * libGDX application. The audio helper wraps a loaded Sound in a TimerSource whose two methods
 * play the sound and free it.
 */
package core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

import cardgame.GameHost;

import engine.api.TimerSource;

/**
 * Hands each call to the running libGDX application (Gdx.app, Gdx.graphics, Gdx.files, Gdx.audio).
 */
public final class Logger
{
    public static final Platform platform = new Platform();
    public static final Graphics graphics = new Graphics();
    public static final Files files = new Files();
    public static final Audio audio = new Audio();

    private Logger()
    {
    }

    public static final class Platform
    {
        public void log(String tag, String message)
        {
            Gdx.app.log(tag, message);
        }

        public void logError(String tag, String message)
        {
            Gdx.app.error(tag, message);
        }

        public void postRunnable(Runnable runnable)
        {
            // libGDX runs the posted runnable on the render thread before the next frame, which is
            // how other threads reach the scene.
            Gdx.app.postRunnable(runnable);
        }

        // libGDX has no orientation call: the host that owns the window applies it.
        public void setOrientation(int orientation)
        {
            // Any other Application type leaves the orientation unchanged.
            if (Gdx.app instanceof GameHost)
                ((GameHost) Gdx.app).setOrientation(orientation);
        }
    }

    public static final class Graphics
    {
        public int getWidth()
        {
            // Sizes are the current back buffer's, in pixels.
            return Gdx.graphics.getWidth();
        }

        public int getHeight()
        {
            return Gdx.graphics.getHeight();
        }
    }

    public static final class Files
    {
        public FileHandle load(String path)
        {
            // An internal path resolves against the packaged assets and is read-only.
            return Gdx.files.internal(path);
        }
    }

    public static final class Audio
    {
        public TimerSource loadSound(FileHandle file)
        {
            // The Sound is loaded once here and shared by both methods of the returned object.
            final Sound sound = Gdx.audio.newSound(file);
            return new TimerSource()
            {
                @Override
                public long elapsedMillis(float volume)
                {
                    // Returns the id libGDX gives this playing instance, or -1 if the sound could
                    // not play, rather than a time.
                    return sound.play(volume);
                }

                @Override
                public void dispose()
                {
                    // Frees the sound; after this it cannot be played again.
                    sound.dispose();
                }
            };
        }
    }
}
