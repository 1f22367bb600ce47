/*
 * Content for one lazy-list row. It reads the WaveformBarState at the row index and draws it with
 * UiUtils.SpacerWithPadding, using the state's value, the captured spacing and a played flag. The
 * modifier is built from a tween whose first argument is the captured index. The played flag
 * compares the bar's timestamp with the shared scrollState, so updating that cell changes how
 * earlier bars are drawn.
 */
package app.ui.lazy;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.callbacks.UiComposer;
import app.callbacks.StateCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import filter.combinators.ModifierCompanion;
import ui.UiModifier;

import app.check.Preconditions;

import animation.KeyframeSpec;
import animation.EasingHolder;
import animation.Transitions;

import app.util.TrackedArrayList;
import waveform.WaveformBarState;
import app.ui.util2.UiUtils;

public final class LazyItemCell implements Function4 {
    public final TrackedArrayList items;
    /**
     * Holds the count that LazyItemsLambda passes in, not the row position; the row position is
     * the itemIndex argument.
     */
    public final int index;
    public final long spacing;
    public final StateCell scrollState;

    public LazyItemCell(TrackedArrayList items, int index, long spacing, StateCell scrollState) {
        this.items = items;
        this.index = index;
        this.spacing = spacing;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int itemIndex = (Integer) obj2;
        UiComposer composer = (UiComposer) obj3;
        int changed = (Integer) obj4;
        // If the caller left both index bits clear, the composer is asked: 32 means the index
        // changed and 16 means it is the same.
        if ((changed & 48) == 0) {
            changed |= composer.changedInt(itemIndex) ? 32 : 16;
        }
        // The second argument is false only when bits 16 and 128 are set and bit 1 is clear, which
        // is the case where the index is reported unchanged.
        if (composer.shouldExecute(changed & 1, (changed & 145) != 144)) {
            Object item = this.items.get(itemIndex);
            WaveformBarState waveformBarState = (WaveformBarState) item;
            Preconditions easing = EasingHolder.easing;
            KeyframeSpec keyframeSpec = Transitions.tween(this.index, 0, easing, 2);
            UiModifier modifier = androidx.compose.animation.c_2.a(ModifierCompanion.INSTANCE, keyframeSpec, 2);
            float value = waveformBarState.value;
            // bars before the current position are shown as already played
            boolean played = waveformBarState.timestamp < ((Number) this.scrollState.getValue()).longValue();
            UiUtils.SpacerWithPadding(modifier, value, this.spacing, played, composer, 0, 0);
        } else {
            // Skipping keeps what was drawn for this row last time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
