/*
 * Marker type shared by the active, cancelled, free and trial subscription states.
 */
package app.billing.plan;

public interface SubscriptionState {

}
