/*
 * Immutable value object pairing a Plan with a PaymentProvider, with equality and hashing over
 * both fields.
 */
package app.plans;

public final class ContactsLimitationPayload {
    public final Plan currentPlan;
    public final PaymentProvider provider;

    public ContactsLimitationPayload(Plan currentPlan, PaymentProvider provider) {
        this.currentPlan = currentPlan;
        this.provider = provider;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ContactsLimitationPayload)) {
                return false;
            }

            ContactsLimitationPayload that = (ContactsLimitationPayload)other;
            // Both fields are enums, so comparing by identity gives the same result as equals.
            if (this.currentPlan != that.currentPlan) {
                return false;
            }

            if (this.provider != that.provider) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Computes currentPlan.hashCode() * 31 + provider.hashCode(). A null field throws
        // NullPointerException here, although equals tolerates nulls. Enum hash codes are
        // identity-based, so the value can differ between runs and should not be persisted.
        int hash = this.currentPlan.hashCode();
        return this.provider.hashCode() + hash * 31;
    }

    @Override
    public final String toString() {
        return "ContactsLimitationPayloadBo(currentPlan=" + this.currentPlan + ", provider=" + this.provider + ")";
    }
}
