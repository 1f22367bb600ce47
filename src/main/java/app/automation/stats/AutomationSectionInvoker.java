/*
 * Replays a call to AutomationStatsKt.switchRow when invoked with a Composer and an Integer. It
 * passes the captured modifier, both flags, the change callback and the changed mask with bit 0
 * set. The Integer argument is only cast-checked.
 */
package app.automation.stats;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AutomationSectionInvoker implements Function2 {
    public final Modifier2 modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 onChange;
    public final int changed;

    public AutomationSectionInvoker(int changed, Function1 onChange, Modifier2 modifier, boolean firstFlag, boolean secondFlag) {
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        // switchRow takes the flags and composer first, then the callback, modifier and the two
        // flags. That order differs from the constructor's, so check positions when editing either
        // one.
        AutomationStatsKt.switchRow(flags, composer, this.onChange, this.modifier, this.firstFlag, this.secondFlag);
        return Unit.INSTANCE;
    }
}
