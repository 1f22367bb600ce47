/*
 * Value holder pairing a semantics node with its depth, a window-relative bounds value and a
 * coordinates object, with a toString that lists all four.
 */
package app.scroll;

import androidx.compose.ui.semantics.SemanticsNode;

import j3.k_2;
import app.database.j1_2;

public final class ScrollCaptureCandidate {
    public final j1_2 coordinates;
    public final SemanticsNode node;
    public final k_2 viewportBounds;
    public final int depth;

    public ScrollCaptureCandidate(SemanticsNode node, int depth, k_2 viewportBoundsInWindow, j1_2 coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBounds = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        // The viewportBounds field is printed under the label viewportBoundsInWindow, the
        // constructor's parameter name.
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBounds + ", coordinates=" + this.coordinates + ")";
    }

}
