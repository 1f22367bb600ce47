/*
 * Acts as a two-argument function that re-runs the composable twoLineText with the captured
 * modifier chain, label, hint and two long values, using the Composer from the first argument.
 */
package location;

import app.callbacks.Composer;

import app.callbacks.ComposeUtils;

import app.util3.MiscUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import filter.combinators.ModifierChain;

public final class TwoLineTextRecompose implements Function2 {

    public final ModifierChain state;
    public final String label;
    public final String hint;
    public final long start;
    public final long end;
    public final int flags;

    public TwoLineTextRecompose(ModifierChain state, String label, String hint, long start, long end, int flags) {
        this.state = state;
        this.label = label;
        this.hint = hint;
        this.start = start;
        this.end = end;
        this.flags = flags;
    }

    public Object invoke(Object t1, Object t2) {
        Composer composer = (Composer) t1;
        // The second argument must be an Integer, yet its value is overwritten, so only the stored
        // flags matter.
        int value = ((Integer) t2).intValue();
        // Setting bit 0 turns stored flags 0 into 1 before ComposeUtils.updateFlags adjusts the
        // value.
        value = flags | 1;
        value = ComposeUtils.updateFlags(value);
        MiscUtils.twoLineText(state, label, hint, start, end, composer, value);
        return Unit.INSTANCE;
    }
}
