package app.drawmodifier;

import app.database.DensityScope;
import app.database.DrawNode;

import filter.combinators.NodeLink;

import kotlin.jvm.functions.Function1;

/**
 * Draw node that only runs {@link #onDraw}; the content itself is not drawn.
 */
public final class DrawContentNode extends NodeLink implements DrawNode {
    public Function1 onDraw;

    @Override
    public final void draw(DensityScope drawScope) {
        // onDraw must be assigned before drawing, since a null field throws NullPointerException.
        onDraw.invoke(drawScope);
    }
}
