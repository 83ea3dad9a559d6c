package engine.api;

import u0.g_2;

public interface TimerSource extends g_2 {

    /**
     * Re-declares dispose from g_2 so the contract is visible here.
     */
    @Override
    void dispose();

    long elapsedMillis(float time);

}
