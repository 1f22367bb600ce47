/*
 * Draw callback that paints a row of equal rounded bars starting at the right edge and stepping
 * left by Dimens.barSpacing. Every size is turned into pixels with roundToPx. The fields map as
 * follows: startOffset is the bar height, endOffset the bar width, spacing the corner radius and
 * radius the inset from the right edge. duration is the long passed to drawRoundRect, which
 * LoadingIndicator supplies as the color.
 */
package app.ui.lazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.draw.DrawContext;
import waveform.Dimens;

public final class DrawSpinnerStep implements Function1 {
    public final float startOffset;
    public final float endOffset;
    public final float spacing;
    public final float radius;
    public final long duration;

    public DrawSpinnerStep(float startOffset, float endOffset, float spacing, float radius, long duration) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.spacing = spacing;
        this.radius = radius;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawContext drawScope = (DrawContext) obj;
        int step = drawScope.roundToPx(Dimens.barSpacing);
        float barHeight = drawScope.roundToPx(this.startOffset);
        float barWidth = drawScope.roundToPx(this.endOffset);
        float corner = drawScope.roundToPx(this.spacing);
        // the size is packed as two floats: width in the high 32 bits, height in the low 32 bits
        float totalWidth = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float stepPx = step;
        // With a width of 300 px and a step of 20 px this is 15, and since the loop is inclusive
        // it draws 16 bars.
        int lastIndex = (int) (totalWidth / stepPx);
        // The first bar's right edge sits radius pixels in from the right edge of the draw area.
        float x = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - barWidth - drawScope.roundToPx(this.radius);
        // Centres bars vertically: a height of 40 px and a bar height of 10 px give y = 15.
        float y = (Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) - barHeight) / 2;
        // bars are drawn from the right edge towards the left
        for (int index = 0; index <= lastIndex; index++) {
            // Packs x and y with the same high/low layout as the size.
            long topLeft = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
            long size = ((long) Float.floatToRawIntBits(barWidth) << 32) | (Float.floatToRawIntBits(barHeight) & 4294967295L);
            long cornerHigh = Float.floatToRawIntBits(corner);
            int cornerLow = Float.floatToRawIntBits(corner);
            // The corner radius is packed with equal x and y values.
            DrawContext.drawRoundRect(drawScope, this.duration, topLeft, size, (cornerLow & 4294967295L) | (cornerHigh << 32), null, 240);
            x -= stepPx;
        }
        return Unit.INSTANCE;
    }
}
