/*
 * Stateless PainterState with no painter: getPainter returns null, every EmptyPainterState
 * compares equal to every other and all share one fixed hash code, so the shared instance and any
 * new one act as the same value.
 */
package app.compose6;

import androidx.compose.ui.graphics.painter.Painter;

public final class EmptyPainterState implements PainterState {
    public static final EmptyPainterState instance;

    static {
        instance = new EmptyPainterState();
    }

    @Override
    public final Painter getPainter() {
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof EmptyPainterState)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return -1625786264;
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
