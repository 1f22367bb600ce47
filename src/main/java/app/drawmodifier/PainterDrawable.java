/*
 * Abstract drawing component; each concrete subclass must implement onInvalidate.
 */
package app.drawmodifier;

import app.drawing.DrawingComponent;

public abstract class PainterDrawable implements DrawingComponent
{
    public abstract void onInvalidate();
}
