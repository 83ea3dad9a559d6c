/*
 * Exposes four public static narrowing conversions, each forwarding straight to the same-named
 * static method on NumericCore without adding logic.
 */
package numeric;

public final class NumericConversions extends NumericCore {
    public static int longToInt(final long z) { return NumericCore.longToInt(z); }

    public static int doubleToInt(final double z) { return NumericCore.doubleToInt(z); }

    public static int floatToInt(final float z) { return NumericCore.floatToInt(z); }

    public static long floatToLong(final float z) { return NumericCore.floatToLong(z); }
}
