/*
 * A PlanOffer describing a trial by its length in days, compared and hashed on that number alone.
 */
package app.plans;

public final class Trial implements PlanOffer {
    public final int durationDays;

    public Trial(int durationDays) {
        // No range check is made, so zero or negative durations are stored as given.
        this.durationDays = durationDays;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Trial)) {
                return false;
            }

            Trial that = (Trial)other;
            if (this.durationDays != that.durationDays) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.durationDays);
    }

    @Override
    public final String toString() {
        // The text is assembled by strings.HashUtils.joinInt from the number, a prefix and a
        // suffix.
        return strings.HashUtils.joinInt(this.durationDays, "Trial(durationDays=", ")");
    }
}
