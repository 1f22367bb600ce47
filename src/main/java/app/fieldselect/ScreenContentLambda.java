/*
 * Composable callback that, when invoked with a Composer, renders the field list for kind 0 or the
 * suggestion list for any other kind. It uses the captured tabs, state and action callback.
 */
package app.fieldselect;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import app.filter.ui.SuggestionComposables;
import app.util.TrackedArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.BoxScope;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final TrackedArrayList tabs;
    public final BoxScope state;
    public final Function1 onAction;
    public final int changed;

    public ScreenContentLambda(TrackedArrayList tabs, BoxScope state, Function1 onAction, int changed, int kind) {
        this.kind = kind;
        this.tabs = tabs;
        this.state = state;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                // The captured changed flags get their lowest bit set before being passed through
                // updateChangedFlags. Both branches do the same with the flags.
                FieldSelectionKt.FieldList(this.tabs, this.state, this.onAction, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                SuggestionComposables.SuggestionList(this.tabs, this.state, this.onAction, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
