/*
 * Captures every argument of a ComponentsKt.statusCard call so the call can be replayed later as a
 * two-argument function. invoke casts the first argument to the composer type, unboxes the numeric
 * second argument without using it, and forwards the stored values.
 */
package app.ui.components;

import app.callbacks.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import filter.combinators.p_2;

public final class ButtonLambda implements Function2 {
    public final p_2 modifier;
    public final Size2 size;
    public final int variant;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final String label;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * Reaches statusCard only after its lowest bit is set and the result goes through a1.c_2.l;
     * for example, 6 becomes 7, while 7 stays 7.
     */
    public final int changedFlags;
    /**
     * Forwarded unchanged as statusCard's last argument.
     */
    public final int defaultFlags;

    public ButtonLambda(p_2 modifier, Size2 size, int variant, String title, String subtitle, boolean enabled, String label, Function0 onClick, Function0 onLongClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.size = size;
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        ComponentsKt.statusCard(this.modifier, this.size, this.variant, this.title, this.subtitle, this.enabled, this.label, this.onClick, this.onLongClick, composer, a1.c_2.l(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
