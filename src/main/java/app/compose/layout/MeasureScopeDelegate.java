/*
 * Turns a DensityScope into a MeasureScope. Each unit conversion and font-scale query is forwarded
 * unchanged to the wrapped scope. The layout direction is fixed at construction and answered
 * locally. layout builds a MeasureResultImpl after clamping negative sizes to zero and logging
 * sizes too large to pack.
 */
package app.compose.layout;

import java.util.Map;

import diagnostics.Logger2;
import kotlin.jvm.functions.Function1;
import unit.LayoutDirection;

public final class MeasureScopeDelegate implements MeasureScope, DensityScope {
    public final DensityScope delegate;
    public final LayoutDirection layoutDirection;

    /**
     * The direction is stored once and never reassigned, so every getLayoutDirection call on this
     * instance returns the same value.
     */
    public MeasureScopeDelegate(DensityScope density, LayoutDirection startingLayoutDirection) {
        this.layoutDirection = startingLayoutDirection;
        this.delegate = density;
    }

    @Override
    public long toSp(float f) {
        return this.delegate.toSp(f);
    }

    @Override
    public float toDp(int i) {
        return this.delegate.toDp(i);
    }

    @Override
    public float toPx(float f) {
        return this.delegate.toPx(f);
    }

    @Override
    public float getFontScale() {
        return this.delegate.getFontScale();
    }

    @Override
    public boolean isLinearFontScale() {
        return this.delegate.isLinearFontScale();
    }

    @Override
    public float toDp(float f) {
        return this.delegate.toDp(f);
    }

    @Override
    public float getDensity() {
        return this.delegate.getDensity();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override
    public int roundToPx(long packedSize) {
        return this.delegate.roundToPx(packedSize);
    }

    @Override
    public long toDpSize(float packedSize) {
        return this.delegate.toDpSize(packedSize);
    }

    @Override
    public long toSpSize(long packedSize) {
        return this.delegate.toSpSize(packedSize);
    }

    @Override
    public int roundToPx(float value) {
        return this.delegate.roundToPx(value);
    }

    @Override
    public MeasureResult layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        // Clamping happens before the range check, so a width of -5 becomes 0 and never reaches
        // the log.
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        // Each dimension has to fit into 24 bits.
        if (((long) width & 4278190080L) != 0 || ((long) height & 4278190080L) != 0) {
            // The mask keeps bits 24 to 31 of each value. A width of 16777216 sets one of them and
            // is logged, while 16777215 passes. Logging does not stop the call, and the result is
            // still built from these values.
            Logger2.log(new StringBuilder("Size(").append(width).append(" x ").append(height).append(") is out of range. Each dimension must be between 0 and ").append(16777215).append('.').toString());
        }
        return new MeasureResultImpl(width, alignmentLines, height);
    }

    @Override
    public float toDp(long packedSize) {
        return this.delegate.toDp(packedSize);
    }

    @Override
    public long toPxSize(long density) {
        return this.delegate.toPxSize(density);
    }

    @Override
    public float toPx(long packedSize) {
        return this.delegate.toPx(packedSize);
    }
}
