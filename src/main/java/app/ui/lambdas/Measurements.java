/*
 * Immutable set of four edge values plus a corner radius. Equality compares each stored float
 * through StringRef.floatsEqual, and hashing folds in all five stored fields.
 */
package app.ui.lambdas;

import units.StringRef;

public final class Measurements {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;
    public final float radius;

    // The fifth argument is accepted but not stored.
    public Measurements(float start, float top, float end, float bottom, float unused, float radius) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        this.radius = radius;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof Measurements)) {
            return false;
        }
        final Measurements measurements = (Measurements) o;
        // All five stored fields must match. The unstored constructor argument plays no part in
        // equality.
        return StringRef.floatsEqual(this.start, measurements.start) && StringRef.floatsEqual(this.top, measurements.top) && StringRef.floatsEqual(this.end, measurements.end) && StringRef.floatsEqual(this.bottom, measurements.bottom) && StringRef.floatsEqual(this.radius, measurements.radius);
    }

    public final int hashCode() {
        // Start times 31 seeds the hash, then top, end and bottom are folded in through
        // HashUtils.combine with 31, and radius is added last.
        return Float.hashCode(this.radius) + HashUtils.combine(HashUtils.combine(HashUtils.combine(Float.hashCode(this.start) * 31, this.top, 31), this.end, 31), this.bottom, 31);
    }
}
