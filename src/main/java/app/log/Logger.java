/*
 * Passes tagged messages to the libGDX application log, or drops them when no application is
 * running; both static fields hold the same object.
 */
package app.log;

import com.badlogic.gdx.Gdx;

public class Logger {
    public static final Logger instance = new Logger();
    public static final Logger output = instance;

    public void log(String tag, String message) {
        if (Gdx.app != null) {
            Gdx.app.log(tag, message);
        }
    }
}
