/*
 * Validation result with no data, held as a single instance. Every PurchaseValidation compares
 * equal and shares one fixed hash code, so INSTANCE can stand for all of them.
 */
package app.paywall;

public final class PurchaseValidation implements ValidationResult {
    public static final PurchaseValidation INSTANCE = new PurchaseValidation();

    public final boolean equals(final Object o) {
        return this == o || o instanceof PurchaseValidation;
    }

    public final int hashCode() {
        return -1686287749;
    }

    public final String toString() {
        return "PurchaseValidation";
    }
}
