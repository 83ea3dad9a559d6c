/*
 * Releasable object that keeps a list of Subscriptions, which SubscriptionUtils adds to and
 * empties.
 */
package app.view.dispatch;

import java.util.List;

import lifecycle.Releasable;

import subscription.Subscription;

public interface SubscriptionHolder extends Releasable {
    void addSubscription(Subscription subscription);

    void releaseSubscriptions();

    List<Subscription> getSubscriptions();
}
