package app.drawmodifier;

import app.database.DensityScope;
import app.database.DrawNode;

import filter.combinators.NodeLink;

import kotlin.jvm.functions.Function1;

/**
 * Draw node that runs {@link #onDraw} and then draws the content.
 */
public final class DrawWithContentNode extends NodeLink implements DrawNode {
    public Function1 onDraw;

    @Override
    public final void draw(DensityScope drawScope) {
         // onDraw runs first, so the content drawn next appears over it. onDraw must be assigned
         // before drawing, since a null field throws NullPointerException.
         onDraw.invoke(drawScope);

        drawScope.drawContent();
    }
}
