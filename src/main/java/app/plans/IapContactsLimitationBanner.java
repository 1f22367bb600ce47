/*
 * Banner variant carrying a ContactsLimitationPayload; equality, hashing and text all delegate to
 * that payload.
 */
package app.plans;

public final class IapContactsLimitationBanner implements ContactsLimitationBanner {
    public final ContactsLimitationPayload payload;

    public IapContactsLimitationBanner(ContactsLimitationPayload payload) {
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof IapContactsLimitationBanner)) {
                return false;
            }

            IapContactsLimitationBanner that = (IapContactsLimitationBanner)other;
            // Calls equals on this banner's own payload, so a null payload throws
            // NullPointerException whenever the other object is a distinct
            // IapContactsLimitationBanner.
            if (!this.payload.equals(that.payload)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Equal banners hash alike because the payload hash is derived from the same two fields
        // its equals compares.
        return this.payload.hashCode();
    }

    @Override
    public final String toString() {
        return "IapContactsLimitationBanner(payload=" + this.payload + ")";
    }
}
