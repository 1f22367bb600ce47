/*
 * The stages a purchase attempt can be in.
 */
package app.paywall;

public enum PurchaseStatus {
    Idle,
    InProgress,
    Pending,
    Failed,
}
