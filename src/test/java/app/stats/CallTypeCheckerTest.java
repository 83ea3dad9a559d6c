/*
 * Checks that CallTypeChecker.instance answers isEnabledFor from the matching CallConfig flag for
 * "Cold", "Cool" and "Warm". Any other name, compared case-sensitively, answers false and is
 * reported on System.err only while Diagnostics is enabled.
 */
package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.config.CallConfig;
import app.diagnostics.Diagnostics;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

public class CallTypeCheckerTest {
    /**
     * Captured at construction so restore() can put back the real stream after a test redirects
     * it; Diagnostics is also switched off so later tests start quiet.
     */
    private final PrintStream err = System.err;

    @After
    public void restore() {
        System.setErr(err);
        Diagnostics.setEnabled(false);
    }

    @Test
    public void coldCoolAndWarmFollowTheConfig() {
        for (boolean on : new boolean[] {true, false}) {
            // Cool gets the opposite flag, so each pass proves Cool reads its own setting.
            CallConfig config = new CallConfig(on, !on, on);
            assertEquals(on, CallTypeChecker.instance.isEnabledFor("Cold", config));
            assertEquals(!on, CallTypeChecker.instance.isEnabledFor("Cool", config));
            assertEquals(on, CallTypeChecker.instance.isEnabledFor("Warm", config));
        }
    }

    @Test
    public void anyOtherTypeIsFalseAndLoggedOnlyWhenDiagnosticsAreOn() {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush makes each logged line readable from the buffer at once.
        System.setErr(new PrintStream(log, true));
        CallConfig all = new CallConfig(true, true, true);
        assertFalse(CallTypeChecker.instance.isEnabledFor("cold", all));
        assertEquals("", log.toString());

        Diagnostics.setEnabled(true);
        // "ComE" has the hash of "Cold": equals, not the hash, decides.
        assertFalse(CallTypeChecker.instance.isEnabledFor("ComE", all));
        assertFalse(CallTypeChecker.instance.isEnabledFor("Hot", all));
        assertEquals("Unknown histogram call type: ComE" + System.lineSeparator()
                + "Unknown histogram call type: Hot" + System.lineSeparator(), log.toString());
    }
}
