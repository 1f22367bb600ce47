/*
 * Restart block for ComposeScreens.ActionBarContent: it keeps every argument of the original call
 * and, when invoked with a Composer, calls ActionBarContent again with them. flags is the caller's
 * changed value and extra is its defaults mask, which is passed back unchanged.
 */
package ui.compose;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import app.util.TrackedArrayList;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {

    public final Modifier2 modifier;
    public final int index;
    public final TrackedArrayList content;
    public final Function1 onChange;
    public final int flags;
    public final int extra;

    public ListLambda(
            Modifier2 modifier,
            int index,
            TrackedArrayList content,
            Function1 onChange,
            int flags,
            int extra) {
        this.modifier = modifier;
        this.index = index;
        this.content = content;
        this.onChange = onChange;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // A null or non-Integer second argument throws before anything is drawn.
        final Composer composer = (Composer) o1;
        ((Integer) o2).getClass();

        // Bit 1 is ORed in before updateChangedFlags, as in ActionLambda.
        final int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
        ComposeScreens.ActionBarContent(
                this.modifier,
                this.index,
                this.content,
                this.onChange,
                composer,
                changed,
                this.extra);
        return Unit.INSTANCE;
    }
}
