/*
 * Stores the arguments of one toolbar button call and repeats it when invoked with a composer,
 * picking the button by index.
 */
package app.ui.compose3;

import app.callbacks.c_2;
import app.callbacks.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import filter.combinators.p_2;

public final class ComposeLambda implements Function2 {
    public final ToolbarComposables composables;
    public final Function0 onClick;
    public final p_2 modifier;
    public final int changed;
    public final int index;

    public ComposeLambda(ToolbarComposables toolbarComposables, p_2 modifier, Function0 onClick, int changed, int index) {
        this.index = index;
        this.composables = toolbarComposables;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        ((Integer) changedArg).intValue();
        // Index 0 draws the back button; any other index draws the close button.
        switch (this.index) {
            case 0:
                // Both branches set the lowest bit of changed before c_2.l, so they hand the same
                // flag value to their button.
                int flags = c_2.l(this.changed | 1);
                this.composables.backButton(this.modifier, this.onClick, composer, flags);
                return Unit.INSTANCE;
            default:
                int closeFlags = c_2.l(this.changed | 1);
                this.composables.closeButton(this.modifier, this.onClick, composer, closeFlags);
                return Unit.INSTANCE;
        }
    }
}
