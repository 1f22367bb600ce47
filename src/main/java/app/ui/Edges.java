/*
 * Four float edge values, start, top, end and bottom, with value equality. equals compares each
 * pair through j3.f_2.a, and hashCode folds the same four fields in the same order.
 */
package app.ui;

public final class Edges {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public Edges(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Edges)) {
            return false;
        }
        Edges that = (Edges) other;
        float compatStart = that.start;
        return j3.f_2.a(this.start, compatStart) && j3.f_2.a(this.top, that.top) && j3.f_2.a(this.end, that.end) && j3.f_2.a(this.bottom, that.bottom);
    }

    @Override
    public final int hashCode() {
        // start's Float.hashCode is multiplied by 31, then top and end are folded in through
        // HashUtils.combine with 31, and bottom's hash is added last.
        int partial = hashing.HashUtils.combine(hashing.HashUtils.combine(Float.hashCode(this.start) * 31, this.top, 31), this.end, 31);
        return Float.hashCode(this.bottom) + partial;
    }
}
