/*
 * Maps pointer positions onto text held by a SelectionState, using packed longs with float x in
 * the high 32 bits and float y in the low 32 bits. clampToBounds pulls a position into bounds
 * derived from the two coordinate objects, toLocal and toGlobal convert between them, and toIndex
 * and isInside combine these with the paragraph layout. Until fromTransform, which starts null, is
 * set to an attached node, conversions return positions unchanged and clamping uses Rect2.DEFAULT.
 */
package app.state;

import app.geometry.Rect2;
import app.compose.layout.LayoutNodeCoordinates;
import app.text.SelectionState;

public final class ValueRange {
    public final SelectionState scale;
    public LayoutNodeCoordinates fromTransform;
    public LayoutNodeCoordinates toTransform;

    public ValueRange(SelectionState scale, LayoutNodeCoordinates toTransform) {
        this.scale = scale;
        this.fromTransform = null;
        this.toTransform = toTransform;
    }

    // Clamps the position into the bounds of the source coordinates as seen from the target ones
    public final long clampToBounds(long position) {
        LayoutNodeCoordinates from = this.fromTransform;
        Rect2 bounds = Rect2.DEFAULT;
        // Bounds come from toTransform.alignTo(from, true) only when from is attached, toTransform
        // is non-null and a rect is returned; every other case keeps Rect2.DEFAULT.
        if (from != null) {
            Rect2 rect;
            if (from.isAttached()) {
                LayoutNodeCoordinates to = toTransform;
                rect = to != null ? to.alignTo(from, true) : null;
            } else {
                rect = bounds;
            }
            if (rect != null) {
                bounds = rect;
            }
        }

        float px = Float.intBitsToFloat((int) (position >> 32));
        // Example: with left 0 and right 100, x 150 becomes 100 and x -5 becomes 0; a NaN fails
        // both tests and passes through unchanged.
        float resultX = px < bounds.left ? bounds.left : (px > bounds.right ? bounds.right : px);

        float py = Float.intBitsToFloat((int) (position & 0xFFFFFFFFL));
        float resultY = py < bounds.top ? bounds.top : (py > bounds.bottom ? bounds.bottom : py);

        int floatBitsX = Float.floatToRawIntBits(resultX);
        int floatBitsY = Float.floatToRawIntBits(resultY);
        // The mask stops a negative y's sign bits from overwriting the x half.
        return ((long) floatBitsX << 32) | ((long) floatBitsY & 0xFFFFFFFFL);
    }

    public final int toIndex(long position, boolean shouldClamp) {
        if (shouldClamp) {
            position = clampToBounds(position);
        }
        long localPos = toLocal(position);
        // Clamping first keeps the lookup inside the bounds; without it, the raw converted point
        // goes to offsetForPosition.
        return scale.paragraphs.offsetForPosition(localPos);
    }

    public final boolean isInside(long position) {
        // Clamping always happens here, so a point beyond the bounds is tested at its nearest
        // bound instead of being rejected outright.
        long clamped = clampToBounds(position);
        long localPos = toLocal(clamped);
        float localY = Float.intBitsToFloat((int) (localPos & 0xFFFFFFFFL));
        int index = scale.paragraphs.lineForVerticalPosition(localY);
        float localX = Float.intBitsToFloat((int) (localPos >> 32));
        return localX >= scale.lineLeft(index) && localX <= scale.lineRight(index);
    }

    public final long toLocal(long position) {
        LayoutNodeCoordinates from = this.fromTransform;
        if (from == null) {
            return position;
        }
        LayoutNodeCoordinates fromNode = from.isAttached() ? from : null;
        if (fromNode == null) {
            return position;
        }
        LayoutNodeCoordinates toNode = toTransform;
        if (toNode == null) {
            return position;
        }
        LayoutNodeCoordinates attachedTo = toNode.isAttached() ? toNode : null;
        if (attachedTo == null) {
            return position;
        }
        // Both nodes must be attached, or the position comes back untouched; toGlobal makes the
        // same checks but converts in the opposite direction.
        return fromNode.localPosition(attachedTo, position);
    }

    public final long toGlobal(long position) {
        LayoutNodeCoordinates from = this.fromTransform;
        if (from == null) {
            return position;
        }
        LayoutNodeCoordinates fromNode = from.isAttached() ? from : null;
        if (fromNode == null) {
            return position;
        }
        LayoutNodeCoordinates toNode = toTransform;
        if (toNode == null) {
            return position;
        }
        LayoutNodeCoordinates attachedTo = toNode.isAttached() ? toNode : null;
        if (attachedTo == null) {
            return position;
        }
        return attachedTo.localPosition(fromNode, position);
    }
}
