/*
 * Draws a timed fade from one painter to another. The first draw records a start mark. Each later
 * draw turns the time since then into a fraction of durationMillis and draws the start painter,
 * then the end painter over it, with alphas derived from that fraction. It bumps a counter while
 * the fade is unfinished. Once the fraction reaches 1 the start painter is dropped and only the
 * end painter is drawn. Alpha and color filter set from outside are kept in state and applied to
 * both painters, each sized with contentScale and centered in the draw area.
 */
package app.ui.painter;

import app.callbacks.b3_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.callbacks.z2_2;

import com.google.android.gms.internal.measurement.g4_2;

import app.compose.layout.j1_2;
import app.compose.layout.l;

import kotlin.time.Duration;
import kotlin.time.LongSaturatedMathKt;
import kotlin.time.MonotonicTimeSource;
import kotlin.time.TimeSource;

import app.holder2.r_2;

import app.drawing.j_2;

public final class CrossfadePainter extends y1.c_2 {
    /**
     * Stays null until the first draw, so the fade is timed from the first frame drawn, not from
     * construction.
     */
    public TimeSource.Monotonic.ValueTimeMark startMark;
    /**
     * Not final because it is set to null once the fade completes.
     */
    public y1.c_2 start;
    public final y1.c_2 end;
    public final l contentScale;
    public final int durationMillis;
    public final boolean fadeStart;
    /**
     * Incremented by the draw method on each frame that is not finished; nothing else in this
     * class changes it.
     */
    public final b3_2 invalidateTick;
    public final z2_2 maxAlpha;
    public final MutableState colorFilter;
    public boolean isDone;

    public CrossfadePainter(
        y1.c_2 start,
        y1.c_2 end,
        l contentScale,
        int durationMillis,
        boolean fadeStart
    ) {
        super();
        this.start = start;
        this.end = end;
        this.contentScale = contentScale;
        this.durationMillis = durationMillis;
        this.fadeStart = fadeStart;
        this.invalidateTick = androidx.compose.runtime.d_2.g(0);
        this.maxAlpha = androidx.compose.runtime.d_2.f(1.0F);
        this.colorFilter = androidx.compose.runtime.d_2.j(null);
    }

    @Override
    public final boolean b(float f) {
        this.maxAlpha.setFloatValue(f);
        return true;
    }

    @Override
    public final boolean e(j_2 filter) {
        this.colorFilter.setValue(filter);
        return true;
    }

    @Override
    public final long h() {
        long size1;
        y1.c_2 painter = this.start;
        long size2 = 0L;
        if (painter != null) {
            size1 = painter.h();
        } else {
            size1 = 0L;
        }
        y1.c_2 painter2 = this.end;
        if (painter2 != null) {
            size2 = painter2.h();
        }
        // 9205357640488583168L is the packed (NaN, NaN) size that marks an unspecified size
        if (size1 != 9205357640488583168L && size2 != 9205357640488583168L) {
            return g4_2.f(Math.max(t1.e_2.d(size1), t1.e_2.d(size2)), Math.max(t1.e_2.b(size1), t1.e_2.b(size2)));
        }
        return 9205357640488583168L;
    }

    @Override
    public final void i(w1.e_2 drawContext) {
        boolean finished = this.isDone;
        y1.c_2 to = this.end;
        z2_2 alpha = this.maxAlpha;
        if (finished) {
            this.drawPainter(drawContext, to, alpha.getFloatValue());
        } else {
            TimeSource.Monotonic.ValueTimeMark valueTimeMark = this.startMark;
            long value;
            if (valueTimeMark != null) {
                value = valueTimeMark.a;
            } else {
                value = MonotonicTimeSource.a();
                this.startMark = new TimeSource.Monotonic.ValueTimeMark(value);
            }
            long now = MonotonicTimeSource.a();
            // The time from startMark to now goes through Duration.e and is divided by
            // durationMillis. The first branch handles a mark value for which (1 | value - 1)
            // equals Long.MAX_VALUE. For example, 150 elapsed against durationMillis 300 gives
            // percent 0.5.
            float percent = (float) Duration.e((1L | value - 1L) == Long.MAX_VALUE ? Duration.n(LongSaturatedMathKt.a(value))
                    : LongSaturatedMathKt.b(now, value)) / durationMillis;
            float alphaToApply = kotlin.ranges.a_2.H(percent, 0.0F, 1.0F);
            float alpha1 = alpha.getFloatValue() * alphaToApply;
            // Example: maxAlpha 0.8 and alphaToApply 0.25 give alpha1 0.2. With fadeStart the
            // start painter draws at 0.6, so the two alphas sum to maxAlpha. Without it the start
            // painter stays at 0.8 beneath the end.
            float from = this.fadeStart ? alpha.getFloatValue() - alpha1 : alpha.getFloatValue();
            // Uses the unbounded percent, so any value of 1 or more ends the fade. The frame that
            // ends it still draws both painters.
            this.isDone = percent >= 1.0F;
            this.drawPainter(drawContext, this.start, from);
            this.drawPainter(drawContext, to, alpha1);
            if (this.isDone) {
                // Later draws take the finished branch, and h() then counts the start painter as
                // size 0.
                this.start = null;
            } else {
                b3_2 tick = this.invalidateTick;
                tick.setIntValue(tick.getIntValue() + 1);
            }
        }
    }

    /**
     * Does nothing for a null painter or an alpha of 0 or less. When neither size is the
     * unspecified marker and t1.e_2.e holds for neither, the intrinsic size is combined with
     * contentScale.a through j1_2.i. Otherwise drawSize is used as is, and an unusable drawSize
     * means drawing with no inset.
     */
    public final void drawPainter(w1.e_2 drawContext, y1.c_2 painter, float f) {
        if (painter == null || f <= 0.0F) {
            return;
        }
        long drawSize = drawContext.e();
        long intrinsicSize = painter.h();
        long resolvedSize;
        if (intrinsicSize == 9205357640488583168L || t1.e_2.e(intrinsicSize) || drawSize == 9205357640488583168L || t1.e_2.e(drawSize)) {
            resolvedSize = drawSize;
        } else {
            resolvedSize = j1_2.i(intrinsicSize, this.contentScale.a(intrinsicSize, drawSize));
        }
        State currentColorFilter = this.colorFilter;
        if (drawSize == 9205357640488583168L || t1.e_2.e(drawSize)) {
            painter.g(drawContext, resolvedSize, f, (j_2) currentColorFilter.getValue());
            return;
        }
        // Half the spare space on each side centers the resolved size. A draw width of 200 and a
        // resolved width of 100 give insetX 50.
        float f8 = 2;
        float insetX = (t1.e_2.d(drawSize) - t1.e_2.d(resolvedSize)) / f8;
        float insetY = (t1.e_2.b(drawSize) - t1.e_2.b(resolvedSize)) / f8;
        ((r_2) drawContext.d0().b).k(insetX, insetY, insetX, insetY);
        try {
            painter.g(drawContext, resolvedSize, f, (j_2) currentColorFilter.getValue());
        } finally {
            // k with the negated insets runs in finally, so the inset is removed even when
            // painter.g throws.
            r_2 transform = (r_2) drawContext.d0().b;
            float negX = -insetX;
            float negY = -insetY;
            transform.k(negX, negY, negX, negY);
        }
    }
}
