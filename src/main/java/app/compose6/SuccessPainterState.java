/*
 * Value-style PainterState holding a Painter and a ContactSuccess; two instances are equal when
 * both fields are equal.
 */
package app.compose6;

import app.contacts.ContactSuccess;
import app.draw.Painter;

public final class SuccessPainterState implements PainterState {
    public final Painter painter;
    public final ContactSuccess result;

    public SuccessPainterState(Painter painter, ContactSuccess result) {
        this.painter = painter;
        this.result = result;
    }

    @Override
    public final Painter getPainter() {
        return painter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof SuccessPainterState)) return false;

        SuccessPainterState that = (SuccessPainterState) other;

        // Both fields are dereferenced here and in hashCode, so a null painter or result makes
        // these methods throw a NullPointerException.
        if (!painter.equals(that.painter)) return false;

        return result.equals(that.result);
    }

    @Override
    public final int hashCode() {
        int result = this.painter.hashCode();
        // For a painter hash of 2 and a result hash of 5 this gives 2 * 31 + 5 = 67.
        result = (result * 31) + this.result.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Success(painter=" + painter + ", result=" + result + ")";
    }
}
