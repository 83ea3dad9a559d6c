/*
 * Checks the narrowing helpers against Java's cast rules. Long to int keeps the low 32 bits, and
 * floating values truncate toward zero, saturate at the target's bounds, and turn NaN into zero.
 */
package numeric;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumericConversionsTest {
    @Test
    public void narrowingTruncatesAndHandlesOutOfRangeValues() {
        assertEquals(-7, NumericConversions.longToInt(-7L));
        assertEquals(5, NumericConversions.longToInt((1L << 32) + 5));   // keeps the low 32 bits

        assertEquals(-2, NumericConversions.doubleToInt(-2.9));
        assertEquals(Integer.MAX_VALUE, NumericConversions.doubleToInt(1e10));
        assertEquals(Integer.MIN_VALUE, NumericConversions.doubleToInt(Double.NEGATIVE_INFINITY));
        assertEquals(0, NumericConversions.doubleToInt(Double.NaN));

        assertEquals(2, NumericConversions.floatToInt(2.9f));
        // 3e9 is above Integer.MAX_VALUE, about 2.15e9, so it clamps.
        assertEquals(Integer.MAX_VALUE, NumericConversions.floatToInt(3e9f));
        assertEquals(0, NumericConversions.floatToInt(Float.NaN));

        assertEquals(-2L, NumericConversions.floatToLong(-2.5f));
        // 1e19 exceeds Long.MAX_VALUE, about 9.22e18, so it clamps.
        assertEquals(Long.MAX_VALUE, NumericConversions.floatToLong(1e19f));
        assertEquals(Long.MIN_VALUE, NumericConversions.floatToLong(-1e19f));
        assertEquals(0L, NumericConversions.floatToLong(Float.NaN));
    }
}
