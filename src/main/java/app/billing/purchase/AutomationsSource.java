/*
 * Declares no methods; it serves only as a common type.
 */
package app.billing.purchase;

public interface AutomationsSource {
}
