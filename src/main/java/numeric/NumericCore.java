/*
 * Narrowing casts as static methods. Java truncates toward zero, so doubleToInt(-2.7) gives -2,
 * and longToInt keeps only the low 32 bits.
 */
package numeric;

public class NumericCore {
    public static int longToInt(final long z) { return (int) z; }

    public static int doubleToInt(final double z) { return (int) z; }

    public static int floatToInt(final float z) { return (int) z; }

    public static long floatToLong(final float z) { return (long) z; }
}
