/*
 * Layout and draw node that fits a Painter into its bounds. During measure, computeScaledSize
 * turns the incoming constraints into the constraints the child is measured with. Fixed
 * constraints, and bounded ones when not sizing to intrinsics, yield their maximum sizes.
 * Otherwise the painter's intrinsic dimensions, or the minimum constraints where those are not
 * finite, are clamped and, when sizing to intrinsics, scaled through sizeHolder. The four
 * intrinsic queries reuse that computation and never report less than the child's own answer. At
 * draw time the painter is scaled to the canvas, positioned by alignment, drawn under a temporary
 * translation, and the node's content is then drawn.
 */
package app.drawmodifier;

import app.compose.layout.ContentScaling;
import app.compose.layout.Measurable;
import app.compose.layout.MeasureResult;
import app.compose.layout.MeasureScope;
import app.compose.layout.Placeable;
import app.compose.layout.ScaleFactors;
import app.constants.Constants;
import app.database.DensityScope;
import app.database.DrawNode;
import app.database.IntrinsicScope;
import app.database.MeasureNode;
import app.draw.Painter;
import app.drawing.ColorTransform;
import app.geometry.Size2;
import app.holder2.ValueHolder;
import app.layout.PlacementLambda;
import app.unit.ConstraintsHelper;
import app.unit.PackedConstraints;

import filter.combinators.Alignment2;
import filter.combinators.NodeLink;

/**
 * Node that draws {@link #painter}, optionally sizing itself to the painter's intrinsic size.
 */
public final class PainterModifier extends
        NodeLink
        implements MeasureNode, DrawNode {


    //-- properties
    public Painter painter;
    /**
     * When true and the painter has a specified intrinsic size, measuring scales that size through
     * sizeHolder and the intrinsic queries take the scaled result as a lower bound.
     */
    public boolean sizeToIntrinsics;
    /**
     * Positions the scaled painter inside the canvas during draw; it receives both sizes as packed
     * integers plus the layout direction.
     */
    public Alignment2 alignment;
    /**
     * alpha and colorFilter are handed unchanged to painter.draw and are otherwise only read by
     * toString.
     */
    public float alpha;
    public ColorTransform colorFilter;

    // 9205357640488583168L is the packed unspecified size (NaN, NaN)
    public static boolean isHeightFinite(long src) {
        // Height is the low 32 bits, read as a float; all exponent bits set means infinite or NaN,
        // which counts as not finite. Example: 24.0f passes, Float.POSITIVE_INFINITY fails.
        return !Size2.areEqual(src, 9205357640488583168L)
                && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (src)) /*intBitsToFloat*/) & 2139095040/*0x7f800000*/)
                != 2139095040/*0x7f800000*/;
    }

    /**
     * Same test as isHeightFinite, applied to the high 32 bits, which hold the width.
     */
    public static boolean isWidthFinite(long src) {
        return !Size2.areEqual(src, 9205357640488583168L)
                && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (src >> 32L)) /*intBitsToFloat*/) & 2139095040/*0x7f800000*/)
                != 2139095040/*0x7f800000*/;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    /**
     * Whether the painter's intrinsic size is used for sizing.
     */
    public final boolean isSizeToIntrinsicsActive() {
        // The exact compare against the unspecified constant means a size with only one NaN
        // dimension still counts as active, and computeScaledSize then falls back per dimension.
        return sizeToIntrinsics && painter.getIntrinsicSize() != 9205357640488583168L;
    }

    /**
     * calculates the dimensions to use given the input constraints
     */
    public final long computeScaledSize(long constraints) {
        // True only when both width and height are bounded.
        final boolean isHorizontallyFixed =
                PackedConstraints.hasBoundedWidth(constraints) && PackedConstraints.hasBoundedHeight(constraints);

        // True only when both width and height are fixed.
        final boolean isVerticallyFixed =
                PackedConstraints.hasFixedWidth(constraints) && PackedConstraints.hasFixedHeight(constraints);

        // If we have fixed constraints, return a maxed-out size given the current constraints.
        if (!isSizeToIntrinsicsActive() && isHorizontallyFixed
                || isVerticallyFixed) {
            // Because && binds tighter than ||, fully fixed constraints take this path even while
            // intrinsic sizing is active, while merely bounded ones take it only when intrinsic
            // sizing is off; the result is built from the maximum width and height.
            return PackedConstraints.copy(constraints,
                    PackedConstraints.getMaxWidth(constraints), 0,
                    PackedConstraints.getMaxHeight(constraints), 0, 10);
        }

        final long intrinsicSize = painter.getIntrinsicSize();

        // An infinite or unspecified intrinsic width falls back to the minimum width; a finite one
        // is rounded, e.g. 24.6 becomes 25.
        int _intrinsicWidth = isWidthFinite(intrinsicSize)
                ? Math.round(
                        Float.intBitsToFloat((int) (intrinsicSize >> 32L)) /*intBitsToFloat*/
        ) : PackedConstraints.getMinWidth(constraints);

        int intrinsicWidth = _intrinsicWidth;

        int _intrinsicHeight = isHeightFinite(intrinsicSize)
                ? Math.round(
                        Float.intBitsToFloat((int) (intrinsicSize >> 0L)) /*intBitsToFloat*/ )
                : PackedConstraints.getMinHeight(constraints);

        int intrinsicHeight = _intrinsicHeight;

        // Constrain the intrinsic dimensions to the incoming constraints.

        int constrainedWidth = ConstraintsHelper.constrainWidth(intrinsicWidth, constraints);
        int constrainedHeight = ConstraintsHelper.constrainHeight(intrinsicHeight, constraints);

        // Repacks the clamped integers as float bits, with width high and height low, the same
        // layout the finite checks read; e.g. 50 and 20 become the bits of 50.0f and 20.0f.
        long size = ((long) Float.floatToRawIntBits(constrainedWidth) ) << 32
                | Float.floatToRawIntBits(constrainedHeight) & 0xFFFFFFFFL;

        // Without intrinsic sizing, this clamped size goes straight to the final clamping step.
        long scaledSize = size;

        if (isSizeToIntrinsicsActive()) {
            // The scale source is the painter's own dimension where finite and the clamped
            // dimension otherwise, so a painter with only a known width scales against its own
            // width and the available height.
            final float widthScaleFactor = !isWidthFinite(painter.getIntrinsicSize())
                    ? Float.intBitsToFloat((int) (size >> 32L)) /*intBitsToFloat*/
                    : Float.intBitsToFloat((int) (painter.getIntrinsicSize() >> 32L)) /*intBitsToFloat*/;

            final float heightScaleFactor = !isHeightFinite(painter.getIntrinsicSize())
                    ? Float.intBitsToFloat((int) (size >> 0L)) /*intBitsToFloat*/
                    : Float.intBitsToFloat((int) (painter.getIntrinsicSize() >> 0L)) /*intBitsToFloat*/;

            final long scaleFactor =
                    ((long) Float.floatToRawIntBits(widthScaleFactor) ) << 32
                            | Float.floatToRawIntBits(heightScaleFactor) & 0xFFFFFFFFL;

            // 0L packs two 0.0f floats, so a zero-sized target gives 0 by 0, which the final
            // clamping then raises to the minimum constraints.
            if (
                    Float.intBitsToFloat((int) (size >> 32L)) != 0.0f
                    && Float.intBitsToFloat((int) (size >> 0L)) != 0.0f
            ) {
                // sizeHolder computes factors from the source and the clamped size, and scaleSize
                // applies them to the source.
                scaledSize = ScaleFactors.scaleSize(
                        scaleFactor, sizeHolder.computeScaleFactor(scaleFactor, size)
                );
            } else {
                // Do not scale 0.0 dimensions to avoid NaN
                scaledSize = 0L;
            }
        }


        // Take the scaled size and constrain it to the incoming constraints.
        final int scaledWidth = ConstraintsHelper.constrainWidth(Math.round(Float.intBitsToFloat((
                        (int) (scaledSize >> 32L)
                )) /*intBitsToFloat*/ ), constraints);

        final int scaledHeight = ConstraintsHelper.constrainHeight(Math.round(Float.intBitsToFloat(
                        (int) (scaledSize >> 0L)
                ) /*intBitsToFloat*/
        ), constraints);

        // The result is packed constraints rather than a size: measure hands it to the child, and
        // the intrinsic queries read its minimum width or height. Scaling can exceed the
        // constraints, which is why both scaled dimensions were rounded and clamped again just
        // above.
        return PackedConstraints.copy(constraints,
                scaledWidth, 0, scaledHeight, 0, 10);
    }

    /**
     * When sizing to intrinsics, this runs computeScaledSize on constraints made from the given
     * height and returns the larger of their minimum width and the child's minimum intrinsic
     * width; otherwise the child's answer is returned unchanged.
     */
    @Override
    public final int minIntrinsicWidth(
            IntrinsicScope _measureScope,
            Measurable measurable,
            int height
    ) {
        if (isSizeToIntrinsicsActive()) {
            long constraints =
                computeScaledSize(ConstraintsHelper.create(0, height, 7));

            final int intrinsicWidth = measurable.minIntrinsicWidth(height);

            return Math.max(
                    PackedConstraints.getMinWidth(constraints),
                    intrinsicWidth
            );
        } else {
            return measurable.minIntrinsicWidth(height);
        }
    }

    /**
     * The child is measured with the scaled constraints, and this node takes exactly the child's
     * measured width and height.
     */
    @Override
    public final MeasureResult measure(
            final MeasureScope _measureScope,
            final Measurable measurable,
            final long constraints
    ) {
        final Placeable placeable = measurable.measure(
                computeScaledSize(constraints)
        );

        return _measureScope.layout(
                placeable.width, placeable.height,
                Constants.EMPTY,
                new PlacementLambda(placeable, 10)
        );
    }

    @Override
    public final void draw(DensityScope drawScope) {
        final long intrinsicSize  = painter.getIntrinsicSize();

        // The source size is the painter's intrinsic width and height, each falling back to the
        // canvas dimension when infinite or unspecified.
        float srcWidth = (
                isWidthFinite(intrinsicSize)
                    ? Float.intBitsToFloat((int) (intrinsicSize >> 32L)) /*intBitsToFloat*/
                    : Float.intBitsToFloat((int) (
                            drawScope.canvasScope.getSize() >> 32L
                    )) /*intBitsToFloat*/
            );

        float srcHeight = (isHeightFinite(intrinsicSize)
                ? Float.intBitsToFloat(((int) (intrinsicSize >> 0L))) /*intBitsToFloat*/
                : Float.intBitsToFloat(
                        (int) (drawScope.canvasScope.getSize() >> 0L)
                ) /*intBitsToFloat*/
        );

        final long srcSize;

        srcSize =
                ((long) Float.floatToRawIntBits(srcWidth) ) << 32
                | Float.floatToRawIntBits(srcHeight) & 0xFFFFFFFFL
        ;

        long dstSize = drawScope.canvasScope.getSize();

        // A canvas with a zero side gives dstSize 0L; otherwise the source is scaled by factors
        // that sizeHolder computes against the canvas size.
        if (
                Float.intBitsToFloat((int) (dstSize >> 32L)) != 0.0f
                        && Float.intBitsToFloat((int) (dstSize >> 0L)) != 0.0f
        ) {
            dstSize = ScaleFactors.scaleSize(srcSize, sizeHolder.computeScaleFactor(srcSize, dstSize) );
        } else { // Do not scale 0.0 dimensions to avoid NaN
            dstSize = 0L;
        }

        // Both sizes are rounded and packed as integers, not float bits, before alignment; e.g. a
        // 40.4 by 19.6 dstSize becomes 40 and 20. The returned offset is packed the same way.
        long offset =
                alignment.align(
                        ((long) Math.round(Float.intBitsToFloat(
                                (
                                        (int) (dstSize >> 32L)
                                )) /*intBitsToFloat*/
                ) << 32L
        ) | Math.round(Float.intBitsToFloat(
                        (int) (dstSize >> 0L)
                ) /*intBitsToFloat*/
                ) & 0xFFFFFFFFL
                ,
                ((long) Math.round(Float.intBitsToFloat(
                        (
                                (int) (
                                        drawScope.canvasScope.getSize() >> 32L
                                )
                        )) /*intBitsToFloat*/
                ) << 32L)
                | Math.round(Float.intBitsToFloat(
                        (int) (
                                drawScope.canvasScope.getSize() >> 0L
                        )
                ) /*intBitsToFloat*/
                ) & 0xFFFFFFFFL
                ,
                drawScope.getLayoutDirection()
        );

        // The integer halves of the offset are widened to float for the translation.
        float offsetX = (int) (offset >> 32L);
        float offsetY = (int) (offset >> 0L);

        // The transform is cast to ValueHolder to reach translate; any other transform type throws
        // ClassCastException here.
        ValueHolder holder = (ValueHolder) drawScope.canvasScope.drawContext.transform;

        holder.translate(
                offsetX,
                offsetY
        );

        // The finally block undoes the translation even if painter.draw throws, so later drawing
        // on this transform is not shifted.
        try {
            painter.draw(
                    drawScope ,
                    dstSize,
                    alpha,
                    colorFilter
            );
        } finally {
            holder.translate(
                    -offsetX,
                    -offsetY
            );
        }

        // Content is drawn after the translation has been undone, so it sits at the canvas origin
        // and is drawn after the painter.
        drawScope.drawContent();
    }


    /**
     * Mirrors minIntrinsicWidth: the given width builds the constraints and heights are compared.
     */
    @Override
    public final int minIntrinsicHeight(
            IntrinsicScope _measureScope,
            Measurable measurable, int width
    ) {
        if (isSizeToIntrinsicsActive()) {
            long constraints =
                computeScaledSize(ConstraintsHelper.create(width, 0, 13));

            final int intrinsicHeight = measurable.minIntrinsicHeight(width);

            return Math.max(
                    PackedConstraints.getMinHeight(constraints),
                    intrinsicHeight
            );
        } else {
            return measurable.minIntrinsicHeight(width);
        }
    }

    @Override
    public final int maxIntrinsicHeight(
            IntrinsicScope _measureScope,
            Measurable measurable, int width
    ) {
        if (isSizeToIntrinsicsActive()) {
            long constraints =
                computeScaledSize(ConstraintsHelper.create(width, 0, 13));

            final int intrinsicHeight = measurable.maxIntrinsicHeight(width);

            return Math.max(
                    PackedConstraints.getMinHeight(constraints),
                    intrinsicHeight
            );
        } else {
            return measurable.maxIntrinsicHeight(width);
        }
    }

    /**
     * Like minIntrinsicWidth, it takes the scaled constraints' minimum width, here against the
     * child's maximum intrinsic width.
     */
    @Override
    public final int maxIntrinsicWidth(IntrinsicScope _measureScope, Measurable measurable, int height) {
        if (isSizeToIntrinsicsActive()) {
            long constraints =
                computeScaledSize(ConstraintsHelper.create(0, height, 7));

            final int intrinsicWidth = measurable.maxIntrinsicWidth(height);

            return Math.max(
                    PackedConstraints.getMinWidth(constraints),
                    intrinsicWidth
            );
        } else {
            return measurable.maxIntrinsicWidth(height);
        }
    }

    /**
     * Computes the scale factor from a source and destination size in both computeScaledSize and
     * draw; it must be non-null before measuring with intrinsic sizing active or drawing onto a
     * non-empty canvas.
     */
    public ContentScaling sizeHolder;

    @Override
    public final String toString() {
        // sizeHolder is left out of the text.
        return "PainterModifier(" +
                "painter="+ painter +", "+
                "" + "sizeToIntrinsics="+ sizeToIntrinsics+", "+
                "alignment="+ alignment +", "+
                "" + "alpha="+ alpha +", "+
                "colorFilter="+ colorFilter +
                ")";
    }


}
