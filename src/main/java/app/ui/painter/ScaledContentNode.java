/*
 * Sizes and draws a painter. Measuring narrows the incoming constraints with measureTargetSize,
 * which starts from the painter's intrinsic size and the constraints, then scales through
 * constrainToBounds. The four intrinsic overrides run the same path with one dimension fixed.
 * Drawing recomputes the scaled size from the canvas size, shifts by the alignment offset, draws
 * the painter at alpha, undoes the shift and then calls drawScope.a(). painter, alignment and
 * contentScale are dereferenced without null checks, so they must be set before measuring or
 * drawing.
 */
package app.ui.painter;

import com.google.android.gms.internal.measurement.g4_2;

import app.coroutine.cancel.v_2;

import app.compose.layout.b1_2;
import app.compose.layout.h1_2;
import app.compose.layout.j1_2;
import app.compose.layout.l;
import app.compose.layout.n0_2;
import app.compose.layout.p0_2;
import app.compose.layout.q0_2;

import kotlin.math.MathKt;

import app.database.b0_2;
import app.database.m0_2;
import app.database.r0_2;
import app.database.s_2;

import filter.combinators.o_2;

import app.holder2.r_2;

import ub0.f_2;

import app.compose6.i_2;
import app.compose6.j_2;

public final class ScaledContentNode extends o_2 implements s_2, b0_2 {
    public j_2 painter;
    public n1.d_2 alignment;
    public l contentScale;
    public float alpha;

    @Override
    public final boolean B0() {
        return false;
    }

    /**
     * Returns 0 when t1.e_2.e holds for sourceSize, and sourceSize itself when the painter reports
     * the unspecified size. An infinite or NaN intrinsic width or height is replaced by the
     * source's. The result of contentScale.a for that size is then applied through j1_2.i.
     * Example: intrinsic width NaN and height 40 against a 300x200 source become 300x40 before
     * scaling.
     */
    public final long constrainToBounds(long sourceSize) {
        if (t1.e_2.e(sourceSize)) {
            return 0L;
        }
        long intrinsicSize = painter.h();
        // 9205357640488583168L is the packed (NaN, NaN) size that marks an unspecified size
        if (intrinsicSize == 9205357640488583168L) {
            return sourceSize;
        }
        float intrinsicWidth = t1.e_2.d(intrinsicSize);
        if (Float.isInfinite(intrinsicWidth) || Float.isNaN(intrinsicWidth)) {
            intrinsicWidth = t1.e_2.d(sourceSize);
        }
        float intrinsicHeight = t1.e_2.b(intrinsicSize);
        if (Float.isInfinite(intrinsicHeight) || Float.isNaN(intrinsicHeight)) {
            intrinsicHeight = t1.e_2.b(sourceSize);
        }
        long intrinsicSize2 = g4_2.f(intrinsicWidth, intrinsicHeight);
        long constrainSize = contentScale.a(intrinsicSize2, sourceSize);
        int sentinel = h1_2.a;
        float f = Float.intBitsToFloat((int) (constrainSize >> 32));
        // An infinite or NaN value in either half of constrainSize returns sourceSize unscaled.
        // Only two finite halves reach j1_2.i.
        if (Float.isInfinite(f) || Float.isNaN(f) || Float.isInfinite((f = Float.intBitsToFloat((int) (constrainSize & 0xFFFFFFFFL))))) {
        } else {
            if (Float.isNaN(f)) {
                return sourceSize;
            }
            return j1_2.i(intrinsicSize2, constrainSize);
        }
        return sourceSize;
    }

    /**
     * Constraints for which hasFixedWidth and hasFixedHeight both hold come back unchanged. With
     * an unspecified intrinsic size they also come back unchanged, unless useFillMaxConstraints
     * holds and the painter state's a() is non-null. In that case j3.a_2.i and j3.a_2.h are copied
     * in through j3.a_2.b. With a known size, a start size goes through constrainToBounds, is
     * rounded with MathKt.b, is fitted by j3.b_2.g and j3.b_2.f, and is copied in the same way.
     */
    public final long measureTargetSize(long incomingConstraints) {
        boolean hasFixedWidth = j3.a_2.g(incomingConstraints);
        boolean hasFixedHeight = j3.a_2.f(incomingConstraints);
        if (!hasFixedWidth || !hasFixedHeight) {
            j_2 painter = this.painter;
            boolean useFillMaxConstraints = j3.a_2.e(incomingConstraints) && j3.a_2.d(incomingConstraints);
            long intrinsicSize = painter.h();
            if (intrinsicSize == 9205357640488583168L) {
                if (!useFillMaxConstraints || ((i_2) painter.s.a.getValue()).a() == null) {
                } else {
                    return j3.a_2.b(incomingConstraints, j3.a_2.i(incomingConstraints), 0, j3.a_2.h(incomingConstraints), 0, 10);
                }
            } else {
                float width;
                int height;
                float height2;
                // Example: with useFillMaxConstraints and only the height fixed, the start size is
                // j3.a_2.i by j3.a_2.h, and the painter's own size is ignored.
                if (useFillMaxConstraints && (hasFixedWidth || hasFixedHeight)) {
                    width = j3.a_2.i(incomingConstraints);
                    height = j3.a_2.h(incomingConstraints);
                    height2 = height;
                } else {
                    // Otherwise each finite intrinsic dimension goes through H, bounded by
                    // j3.a_2.k and j3.a_2.i for the width or by j3.a_2.j and j3.a_2.h for the
                    // height. An infinite or NaN dimension takes j3.a_2.k or j3.a_2.j directly.
                    float intrinsicWidth = t1.e_2.d(intrinsicSize);
                    float intrinsicHeight = t1.e_2.b(intrinsicSize);
                    if (!Float.isInfinite(intrinsicWidth) && !Float.isNaN(intrinsicWidth)) {
                        v_2 dispatcher = ComposeUtils.immediateDispatcher;
                        width = kotlin.ranges.a_2.H(intrinsicWidth, j3.a_2.k(incomingConstraints), j3.a_2.i(incomingConstraints));
                    } else {
                        width = j3.a_2.k(incomingConstraints);
                    }
                    if (!Float.isInfinite(intrinsicHeight) && !Float.isNaN(intrinsicHeight)) {
                        v_2 dispatcher = ComposeUtils.immediateDispatcher;
                        height2 = kotlin.ranges.a_2.H(intrinsicHeight, j3.a_2.j(incomingConstraints), j3.a_2.h(incomingConstraints));
                    } else {
                        height = j3.a_2.j(incomingConstraints);
                        height2 = height;
                    }
                }
                long targetSize = constrainToBounds(g4_2.f(width, height2));
                float targetW = t1.e_2.d(targetSize);
                float targetH = t1.e_2.b(targetSize);
                return j3.a_2.b(incomingConstraints, j3.b_2.g(MathKt.b(targetW), incomingConstraints), 0, j3.b_2.f(MathKt.b(targetH), incomingConstraints), 0, 10);
            }
        }
        return incomingConstraints;
    }

    @Override
    public final int Q(r0_2 intrinsicScope, n0_2 measurable, int h) {
        // With a known intrinsic size, runs measureTargetSize on j3.b_2.b(0, h, 7) and returns the
        // larger of j3.a_2.k of the result and the child's t(h). With the unspecified size, only
        // the child's answer counts. v follows the same rule with o(h).
        if (painter.h() != 9205357640488583168L) {
            long targetSize = measureTargetSize(j3.b_2.b(0, h, 7));
            return Math.max(j3.a_2.k(targetSize), measurable.t(h));
        }
        return measurable.t(h);
    }

    @Override
    public final p0_2 b(q0_2 measureScope, n0_2 measurable, long incomingConstraints) {
        // The child is measured with the narrowed constraints, and the layout takes its measured
        // size. PlaceContentLambda with index 0 places it at (0, 0).
        b1_2 placeable = measurable.u(measureTargetSize(incomingConstraints));
        int measuredW = placeable.a_3;
        int measuredH = placeable.b;
        PlaceContentLambda block = new PlaceContentLambda(placeable, 0);
        return measureScope.o0(measuredW, measuredH, f_2.a, block);
    }

    @Override
    public final void c0(m0_2 drawScope) {
        w1.b_2 drawParams = drawScope.a;
        // The drawn size comes from the canvas size at draw time, not from the measured
        // constraints.
        long constrainedSize = constrainToBounds(drawParams.e());
        n1.d_2 alignment = this.alignment;
        v_2 dispatcher = ComposeUtils.immediateDispatcher;
        long constrainedIntSize = pb.l.f(MathKt.b(t1.e_2.d(constrainedSize)), MathKt.b(t1.e_2.b(constrainedSize)));
        long canvasSize = drawParams.e();
        long alignmentOffset = alignment.a(constrainedIntSize, pb.l.f(MathKt.b(t1.e_2.d(canvasSize)), MathKt.b(t1.e_2.b(canvasSize))), drawScope.getLayoutDirection());
        // The offset packs x in the upper 32 bits and y in the lower 32. For x 10 and y 20 the
        // long is (10L << 32) | 20.
        float offsetX = (int) (alignmentOffset >> 32);
        float offsetY = (int) (alignmentOffset & 0xFFFFFFFFL);
        ((r_2) drawParams.b.b).t(offsetX, offsetY);
        // The shift made by t is reversed in finally, so a throw from painter.g cannot leave it in
        // place, and drawScope.a() runs in unshifted coordinates.
        try {
            painter.g(drawScope, constrainedSize, alpha, null);
        } finally {
            ((r_2) drawParams.b.b).t(-offsetX, -offsetY);
        }
        drawScope.a();
    }

    @Override
    public final int f(r0_2 intrinsicScope, n0_2 measurable, int w) {
        // Mirrors Q for a fixed width: j3.b_2.b(w, 0, 13) feeds measureTargetSize, and the larger
        // of j3.a_2.j of the result and the child's a(w) is returned. r0 does the same with O(w).
        if (painter.h() != 9205357640488583168L) {
            long targetSize = measureTargetSize(j3.b_2.b(w, 0, 13));
            return Math.max(j3.a_2.j(targetSize), measurable.a(w));
        }
        return measurable.a(w);
    }

    @Override
    public final int r0(r0_2 intrinsicScope, n0_2 measurable, int w) {
        if (painter.h() != 9205357640488583168L) {
            long targetSize = measureTargetSize(j3.b_2.b(w, 0, 13));
            return Math.max(j3.a_2.j(targetSize), measurable.O(w));
        }
        return measurable.O(w);
    }

    @Override
    public final int v(r0_2 intrinsicScope, n0_2 measurable, int h) {
        if (painter.h() != 9205357640488583168L) {
            long targetSize = measureTargetSize(j3.b_2.b(0, h, 7));
            return Math.max(j3.a_2.k(targetSize), measurable.o(h));
        }
        return measurable.o(h);
    }
}
