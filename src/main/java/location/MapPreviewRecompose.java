/*
 * Acts as a two-argument function that re-runs the composable mapPreview with the captured
 * modifier chain, state and coordinates, passing the Composer taken from the first argument.
 */
package location;

import app.callbacks.ComposeState;

import app.callbacks.Composer;

import app.callbacks.ComposeUtils;

import app.util3.MiscUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import filter.combinators.ModifierChain;

public final class MapPreviewRecompose implements Function2 {

    public final ModifierChain state;
    public final ComposeState parameter;
    public final double x;
    public final double y;
    public final int flags;

    public MapPreviewRecompose(ModifierChain state, ComposeState parameter, double x, double y, int flags) {
        this.state = state;
        this.parameter = parameter;
        this.x = x;
        this.y = y;
        this.flags = flags;
    }

    public Object invoke(Object t1, Object t2) {
        Composer composer = (Composer) t1;
        // The Integer argument is unboxed and then replaced, so only the stored flags matter.
        int value = ((Integer) t2).intValue();
        // Setting bit 0 turns stored flags 2 into 3, which ComposeUtils.updateFlags then adjusts
        // before mapPreview receives them.
        value = flags | 1;
        value = ComposeUtils.updateFlags(value);
        MiscUtils.mapPreview(state, parameter, x, y, composer, value);
        return Unit.INSTANCE;
    }
}
