package engine.api;

import u0.g_2;

public interface Session extends g_2 {

    /**
     * Called with the session once it is ready for use.
     */
    interface SessionListener {

        void onReady(Session session);
    }
}
