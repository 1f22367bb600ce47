/*
 * Restart callback that ActionSection stores in its RecomposeScope. It keeps every argument of one
 * ActionSection call and, when invoked with a composer, calls ActionSection again with them.
 */
package app.ui.compose4;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import app.util.TrackedArrayList;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    public final int changed;
    public final int index;
    public final Function1 onItem;
    /**
     * Holds the item list passed as ActionSection's items argument.
     */
    public final TrackedArrayList style;
    public final Function1 trailing;
    /**
     * Holds ActionSection's scopeFlag default bits, which are forwarded unchanged.
     */
    public final int defaults;
    public final Modifier2 modifier;

    public SectionLambda(Modifier2 modifier, int index, Function1 onItem, TrackedArrayList style, Function1 trailing, int changed, int defaults) {
        this.modifier = modifier;
        this.index = index;
        this.onItem = onItem;
        this.style = style;
        this.trailing = trailing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 0 is set on the stored typeFlags before they pass through
        // ComposeUtils.updateChangedFlags.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        PageComposables.ActionSection(this.modifier, this.index, this.onItem, this.style, this.trailing, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
