/*
 * A handle that can be closed; NONE is one shared instance whose close does nothing.
 */
package subscription;

public interface Subscription {
    Subscription NONE = () -> {
    };

    void close();
}
