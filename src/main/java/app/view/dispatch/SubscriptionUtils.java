/*
 * Static helpers that work on the list a SubscriptionHolder returns from getSubscriptions, adding
 * to it, or closing every entry and then clearing it.
 */
package app.view.dispatch;

import java.util.Iterator;

import subscription.Subscription;

import v5.n_2;

public final class SubscriptionUtils {
    /**
     * getSubscriptions must return a modifiable list, because the subscription is added to it
     * directly.
     */
    public static void addSubscription(SubscriptionHolder holder, Subscription subscription) {
        n_2.g(subscription, "subscription");
        // The shared NONE subscription is never tracked.
        if (subscription != Subscription.NONE) {
            holder.getSubscriptions().add(subscription);
        }
    }

    /**
     * Closes the entries in list order, then clears the list; if a close throws, the loop stops
     * and the list is not cleared.
     */
    public static void disposeSubscriptions(SubscriptionHolder holder) {
        Iterator<Subscription> it = holder.getSubscriptions().iterator();
        while (it.hasNext()) {
            it.next().close();
        }
        holder.getSubscriptions().clear();
    }

    /**
     * Calls the holder's own releaseSubscriptions, not disposeSubscriptions.
     */
    public static void releaseAll(SubscriptionHolder holder) {
        holder.releaseSubscriptions();
    }
}
