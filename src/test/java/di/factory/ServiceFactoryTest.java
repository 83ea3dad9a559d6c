/*
 * Checks that a ServiceFactory built from two suppliers reads both on every get() and returns a
 * new TimerService each time. It also checks that newInstance wraps the given values directly.
 */
package di.factory;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import config.Config;
import org.junit.Test;
import store.Store;

public class ServiceFactoryTest {
    @Test
    public void getBuildsANewServiceFromTheProvidersCurrentValues() {
        // One-element arrays let the lambdas keep a fixed reference while the test swaps the
        // contents.
        Config[] config = {new Config()};
        Store[] store = {new Store()};
        ServiceFactory factory = ServiceFactory.create(() -> config[0], () -> store[0]);
        TimerService first = factory.get();
        assertSame(config[0], first.getConfig());
        assertSame(store[0], first.getStore());

        config[0] = new Config();
        store[0] = new Store();
        TimerService second = factory.get();
        assertNotSame(first, second);
        assertSame(config[0], second.getConfig());
        assertSame(store[0], second.getStore());

        TimerService direct = ServiceFactory.newInstance(config[0], store[0]);
        assertSame(config[0], direct.getConfig());
        assertSame(store[0], direct.getStore());
    }
}
