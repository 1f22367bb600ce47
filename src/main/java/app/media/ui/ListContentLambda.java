/*
 * Defers rendering of a list with a callback until a composer and an Integer are supplied. Kinds 0
 * and 1 both call MediaComponentsKt.showItemList, and any other kind calls
 * TemplatesComposables.TemplateListContent. Each branch passes the stored entries, callback and
 * adjusted flags.
 */
package app.media.ui;

import app.callbacks.c_2;
import app.callbacks.s_2;

import automation.cards.TemplatesComposables;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final int kind;
    public final List entries;
    public final Function1 callback;
    public final int flags;

    public ListContentLambda(List entries, Function1 callback, int flags, int kind) {
        this.kind = kind;
        this.entries = entries;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                s_2 $composer = (s_2) p0;
                Integer previousFlags = (Integer) p1;
                previousFlags.getClass();
                // Bit 1 is forced on the stored flags before c_2.l, so flags 6 becomes 7. Flags
                // that already have that bit set, such as 3, pass through unchanged.
                int changed = c_2.l(this.flags | 1);
                MediaComponentsKt.showItemList(this.entries, this.callback, $composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                s_2 $composer = (s_2) p0;
                Integer previousFlags = (Integer) p1;
                previousFlags.getClass();
                int changed = c_2.l(this.flags | 1);
                MediaComponentsKt.showItemList(this.entries, this.callback, $composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                s_2 $composer = (s_2) p0;
                Integer previousFlags = (Integer) p1;
                // intValue serves here as the null check that getClass performs in the other
                // branches; the number itself is discarded.
                previousFlags.intValue();
                int changed = c_2.l(this.flags | 1);
                TemplatesComposables.TemplateListContent(this.entries, this.callback, $composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
