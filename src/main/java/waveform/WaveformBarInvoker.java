/*
 * A Function2 callback that calls UiUtils.SpacerWithPadding with the values captured at
 * construction, passing the composer it receives as its first argument. The second argument is
 * only cast to Integer and is otherwise ignored. The stored $$changed is OR-ed with 1 and passed
 * through c_2.l before it is handed on as the change flags.
 */
package waveform;

import app.callbacks.c_2;
import app.callbacks.s_2;

import app.ui.util2.UiUtils;

import filter.combinators.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WaveformBarInvoker implements Function2 {
    public final int $$changed;
    public final int $barIndex;
    public final long $color;
    public final float $value;
    public final boolean $waveformDragging;
    public final p_2 $waveformState$inlined;

    /**
     * Parameter order differs from field order: the float becomes $value, the long $color and the
     * boolean $waveformDragging, then $$changed comes before $barIndex.
     */
    public WaveformBarInvoker(p_2 modifier2, float f, long j, boolean z, int i, int i2) {
        this.$waveformDragging = z;
        this.$waveformState$inlined = modifier2;
        this.$color = j;
        this.$value = f;
        this.$barIndex = i2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).getClass();
        int changedFlags = c_2.l(this.$$changed | 1);
        UiUtils.SpacerWithPadding(this.$waveformState$inlined, this.$value, this.$color, this.$waveformDragging, composer, changedFlags, this.$barIndex);
        return Unit.INSTANCE;
    }
}
