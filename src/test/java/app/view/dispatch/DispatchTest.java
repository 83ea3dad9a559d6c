/*
 * Checks NodeVisitor.dispatch, which routes each nested Node type to its own resolve handler, and
 * the SubscriptionUtils helpers for a SubscriptionHolder. The visitor stub reports which handler
 * ran, so one loop over Node's declared classes covers every route; null arguments and an unknown
 * subclass must throw. A recording Holder shows that adding skips Subscription.NONE, and that
 * disposing closes in insertion order and then empties the list. It also shows that releaseAll
 * calls releaseSubscriptions once.
 */
package app.view.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import model.Node;
import org.junit.Test;
import resolver.Resolver;
import subscription.Subscription;

public class DispatchTest {
    // resolve answers with the name of the default handler that called it.
    private final NodeVisitor<String> visitor = new NodeVisitor<String>() {
        @Override
        protected String resolve(Node div, Resolver resolver) {
            // Skipping frames named resolve leaves the nearest other caller; get() throws if no
            // such frame exists.
            return StackWalker.getInstance().walk(frames -> frames.map(StackWalker.StackFrame::getMethodName)
                    .filter(name -> !name.equals("resolve")).findFirst().get());
        }

        @Override
        protected String resolveState(Node.State data, Resolver resolver) {
            // Answered directly, giving the "resolveState" name the dispatch test expects for
            // Node.State.
            return "resolveState";
        }
    };
    private final Resolver resolver = new Resolver() {
    };

    @Test
    public void dispatchSendsEachNodeTypeToItsHandler() throws Exception {
        Class<?>[] types = Node.class.getDeclaredClasses();
        // Pins the count of nested Node types, so adding one fails this test until the count is
        // updated.
        assertEquals(16, types.length);
        for (Class<?> type : types) {
            // Each nested type needs an accessible no-argument constructor for this reflective
            // call.
            Node node = (Node) type.getDeclaredConstructor().newInstance();
            assertEquals("resolve" + type.getSimpleName(), visitor.dispatch(node, resolver));
        }
    }

    @Test
    public void dispatchRefusesNullAndUnknownNodes() {
        assertThrows(NullPointerException.class, () -> visitor.dispatch(null, resolver));
        assertThrows(NullPointerException.class, () -> visitor.dispatch(new Node.Text(), null));
        // An anonymous subclass matches no branch of the Kotlin when expression inside dispatch.
        assertThrows(NoWhenBranchMatchedException.class, () -> visitor.dispatch(new Node() {
        }, resolver));
    }

    private static class Holder implements SubscriptionHolder {
        final List<Subscription> subscriptions = new ArrayList<>();
        /**
         * Counts releaseSubscriptions calls so releaseAll can be checked to call it exactly once.
         */
        int releases;

        @Override public void addSubscription(Subscription subscription) { SubscriptionUtils.addSubscription(this, subscription); }
        @Override public void releaseSubscriptions() { releases++; }
        @Override public List<Subscription> getSubscriptions() { return subscriptions; }
    }

    @Test
    public void subscriptionsSkipNoneCloseAllThenClearAndRelease() {
        Holder holder = new Holder();
        List<Subscription> closed = new ArrayList<>();
        Subscription first = new Subscription() {
            @Override public void close() { closed.add(this); }
        };
        Subscription second = new Subscription() {
            @Override public void close() { closed.add(this); }
        };
        holder.addSubscription(first);
        holder.addSubscription(Subscription.NONE);
        holder.addSubscription(second);
        assertEquals(Arrays.asList(first, second), holder.subscriptions);

        SubscriptionUtils.disposeSubscriptions(holder);
        assertEquals(Arrays.asList(first, second), closed);
        assertTrue(holder.subscriptions.isEmpty());

        SubscriptionUtils.releaseAll(holder);
        assertEquals(1, holder.releases);
    }
}
