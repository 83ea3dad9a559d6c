/*
 * Disposable session type with a nested listener that receives the session through onReady.
 */
package engine.api;

import com.badlogic.gdx.utils.Disposable;

public interface Session extends Disposable {

    interface SessionListener {

        void onReady(Session session);
    }
}
