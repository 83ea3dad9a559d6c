/*
 * Checks that BillingInfo.toString lists each field, and that SafeRunnable.run calls execute while
 * absorbing any RuntimeException or Error it throws.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BillingTest {
    @Test
    public void toStringCarriesEveryField() {
        BillingInfo info = new BillingInfo(ProductType.SUBS, "gold", "tok", 111L, 222L);
        // sendTime is set after construction, so toString has to read its value when called.
        info.sendTime = 333L;
        String text = info.toString();
        for (String part : new String[] {"type=SUBS", "sku='gold'", "purchaseToken='tok'", "purchaseTime=111", "sendTime=333"}) {
            assertTrue(text, text.contains(part));
        }
    }

    @Test
    public void safeRunnableRunsExecuteAndDropsWhatItThrows() {
        int[] runs = {0};
        new SafeRunnable() {
            @Override
            public void execute() {
                runs[0]++;
            }
        }.run();
        for (Throwable thrown : new Throwable[] {new IllegalStateException(), new AssertionError()}) {
            new SafeRunnable() {
                @Override
                public void execute() {
                    runs[0]++;
                    // A Throwable cannot be thrown from execute without a checked declaration, so
                    // each case is cast to its unchecked kind.
                    if (thrown instanceof Error) throw (Error) thrown;
                    throw (RuntimeException) thrown;
                }
            }.run();
        }
        // One plain run plus two throwing runs: three means every execute ran and nothing escaped
        // run().
        assertEquals(3, runs[0]);
    }
}
