/*
 * Holds one card's drawing state for a single onDraw pass: the merged rect, the highest alpha
 * among its views, and its nesting depth, with 0 for the outermost card. bounds and alpha are
 * changed in place during merging, and equality compares all three fields.
 */
package decor.card;

import android.graphics.RectF;

import com.google.android.gms.internal.measurement.r4_2;

import app.ui.lambdas.HashUtils;

public final class ViewState {
    public final RectF bounds;
    public float alpha;
    public final int depth;

    public ViewState(RectF bounds, float alpha, int depth) {
        this.bounds = bounds;
        this.alpha = alpha;
        this.depth = depth;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ViewState)) {
                return false;
            } else {
                ViewState other = (ViewState) o;
                // Float.compare treats NaN as equal to itself and separates 0.0 from -0.0, unlike
                // ==.
                return this.bounds.equals(other.bounds) && Float.compare(this.alpha, other.alpha) == 0 && this.depth == other.depth;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.depth) + HashUtils.mixFloat(this.bounds.hashCode() * 31, this.alpha, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ViewState(bounds=").append(this.bounds).append(", alpha=").append(this.alpha)
                .append(", depth=");
        return r4_2.i(this.depth, ")", builder);
    }
}
