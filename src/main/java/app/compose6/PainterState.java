package app.compose6;

import app.draw.Painter;

/**
 * The painter may be null; EmptyPainterState always returns null.
 */
public interface PainterState {
    Painter getPainter();
}
