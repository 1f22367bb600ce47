/*
 * Marker type with no methods; contentBox receives an object of this type.
 */
package app.billing.plan;

public interface SubscriptionAction {

}
