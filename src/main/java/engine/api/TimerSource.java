package engine.api;

import com.badlogic.gdx.utils.Disposable;

public interface TimerSource extends Disposable {

    /**
     * Re-declares dispose from Disposable so the contract is visible here.
     */
    @Override
    void dispose();

    long elapsedMillis(float time);

}
