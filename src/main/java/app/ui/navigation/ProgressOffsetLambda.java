/*
 * A one-argument function with two modes chosen by kind. Mode 0 reads a packed size from its
 * j2.v_2 argument and writes a fraction into progress. The other mode reads progress back, clamps
 * it to 0..1 and passes it with packed to w1.e_2.t0.
 */
package app.ui.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ProgressOffsetLambda implements Function1 {
    public final int kind;
    public final long packed;
    public final a1.n3_2 progress;

    public ProgressOffsetLambda(long offset, a1.n3_2 progress, int kind) {
        this.kind = kind;
        this.packed = offset;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                j2.v_2 coordinates = (j2.v_2) p1;
                // the lower 32 bits of the packed size hold the height
                float v = (float) (int) (coordinates.l() & 4294967295L);
                ((a1.l1_2) this.progress).setValue(1f + -(v / j3.a_2.h(this.packed)));
                break;

            default:
                w1.e_2 drawScope = (w1.e_2) p1;
                // Clamped because case 0 can store values outside 0..1, such as a negative value
                // when the height exceeds the divisor.
                float v2 = RangesKt.coerceIn(((Number) this.progress.getValue()).floatValue(), 0.0F, 1.0F);
                w1.e_2.t0(drawScope, this.packed, 0L, 0L, v2, null, 118);
                break;
        }

        return Unit.INSTANCE;
    }
}
