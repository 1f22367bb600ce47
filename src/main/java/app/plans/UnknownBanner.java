/*
 * Stateless banner variant with a shared INSTANCE. Any two UnknownBanner objects are equal and
 * share one constant hash code, so extra instances from the implicit constructor behave like the
 * singleton.
 */
package app.plans;

public final class UnknownBanner implements ContactsLimitationBanner {
    public static final UnknownBanner INSTANCE = new UnknownBanner();

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof UnknownBanner)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 2052923966;
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}
