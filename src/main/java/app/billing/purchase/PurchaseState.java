/*
 * Common type for purchase states such as FailedState, PendingState and ValidationFailedState.
 */
package app.billing.purchase;

public interface PurchaseState {
}
