/*
 * Two-argument callback that re-runs a composable with the values it was created with. Kind 0
 * calls ComposeScreens.ContentBox, and any other kind calls PageComposables.DrawBadge. ContentBox
 * installs a kind 0 instance as its restart block, passing its original changed flags.
 */
package ui.compose;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import androidx.compose.foundation.layout.BoxScope;
import app.ui.compose4.PageComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {

    public final int kind;
    public final BoxScope content;
    public final int index;
    public final int flags;

    public ActionLambda(final BoxScope content, final int index, final int flags, final int kind) {
        this.kind = kind;
        this.content = content;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        int kind = this.kind;

        // The second argument is cast to Integer and unboxed, so a null or non-Integer value
        // throws.
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        switch (kind) {
            case 0:
                // Bit 1 is forced on in the stored flags before updateChangedFlags, whatever the
                // original call carried.
                final int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
                ComposeScreens.ContentBox(this.content, this.index, composer, changed);
                break;

            default:
                final int changed1 = ComposeUtils.updateChangedFlags(this.flags | 1);
                PageComposables.DrawBadge(content, index, composer, changed1);
                break;
        }

        return Unit.INSTANCE;
    }
}
