package app.util;

import java.util.Random;

public class Randomizer {
    private static final Random random = new Random();

    /** A random int from 0 to 2. */
    public static int next() {
        return random.nextInt(3);
    }
}
