package app.random;

import java.util.Random;

public class IndexUtils {
    private static final Random random = new Random();

    /** A random index from 0 to i, both included. */
    public static int shuffledIndex(int i) {
        return random.nextInt(i + 1);
    }
}
