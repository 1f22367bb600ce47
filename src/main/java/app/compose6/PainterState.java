/*
 * Common type for states that carry a painter; implementations hand back their Painter, or null
 * when they have none.
 */
package app.compose6;

import androidx.compose.ui.graphics.painter.Painter;

public interface PainterState {
    Painter getPainter();
}
