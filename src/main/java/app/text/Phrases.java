package app.text;

import com.badlogic.gdx.math.MathUtils;

/**
 * Picks which of the hint variants a message uses.
 */
public final class Phrases {

    private Phrases() {
    }

    /** Returns a random hint variant, 1 to 3. */
    public static int choose() {
        return MathUtils.random(1, 3);
    }
}
