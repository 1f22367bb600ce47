/*
 * The three subscription tiers, from Free up to Pro.
 */
package app.paywall;

public enum ProductType {
    Free,
    Essential,
    Pro,
}
