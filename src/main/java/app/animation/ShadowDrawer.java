/*
 * Draw lambda that strokes a rounded outline just outside the drawn area. The offset, converted to
 * pixels, is used as the stroke width. The rectangle is pushed out by half that width on every
 * side, so the stroke falls wholly beyond the original bounds. The thickness, converted to pixels,
 * is used as the corner radius.
 */
package app.animation;

import drawscope.DrawContext;
import drawscope.DrawScope;
import drawscope.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.database.DensityScope;

public final class ShadowDrawer implements Function1 {
    public final long color;
    public final float offset;
    public final float thickness;

    public ShadowDrawer(float offset, float thickness, long color) {
        this.offset = offset;
        this.color = color;
        this.thickness = thickness;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        DensityScope densityScope = (DensityScope) drawScope;
        // This runs before either toPx conversion below.
        densityScope.ensureInitialized();
        float strokePx = densityScope.toPx(this.offset);
        // With a 4 px stroke this is -2, so the top-left corner sits 2 px up and left of the
        // bounds.
        float f = -(strokePx / 2.0f);
        // Two floats packed into one long: first in the high 32 bits, second in the low 32 bits
        long topLeft = (((long) Float.floatToRawIntBits(f)) << 32) | (((long) Float.floatToRawIntBits(f)) & 4294967295L);
        DrawContext drawContext = densityScope.drawContext;
        // Adding the full stroke width grows each side by half a stroke. With width 100 and a 4 px
        // stroke the rectangle spans -2 to 102, and the 4 px stroke covers -4 to 0 and 100 to 104.
        float width = Float.intBitsToFloat((int) (drawContext.getSize() >> 32)) + strokePx;
        float height = Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L)) + strokePx;
        long size = (((long) Float.floatToRawIntBits(width)) << 32) | (((long) Float.floatToRawIntBits(height)) & 4294967295L);
        // The same pixel value fills both halves of the packed corner radius, so the corners are
        // circular.
        float radius = densityScope.toPx(this.thickness);
        long cornerRadius = (((long) Float.floatToRawIntBits(radius)) << 32) | (((long) Float.floatToRawIntBits(radius)) & 4294967295L);
        Stroke stroke = new Stroke(strokePx, 0.0f, 0, 0, 30);
        DrawContext.drawLine(drawScope, this.color, topLeft, size, cornerRadius, stroke, 224);
        return Unit.INSTANCE;
    }
}
