/*
 * The two directions a plan change can take.
 */
package app.paywall;

public enum ProductChange {
    Upgrade,
    Downgrade,
}
