/*
 * Stores every argument of SelectPostViews.SelectPostContent, including its changed flags, so the
 * call can be replayed later as a Function2 taking a composer and a changed value.
 */
package app.selectpost;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import filter.combinators.Modifier2;

public final class SelectPostScreenInvoker implements Function2 {
    public final Modifier2 modifier;
    public final long duration;
    public final String title;
    public final boolean enabled;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    /**
     * The flags of the stored call; invoke ORs in 1 before adjusting them, so 4 becomes 5 and 5
     * stays 5.
     */
    public final int changedFlags;

    public SelectPostScreenInvoker(Modifier2 modifier, long duration, String title, boolean enabled, Function0 onConfirm, Function0 onDismiss, int changedFlags) {
        this.modifier = modifier;
        this.duration = duration;
        this.title = title;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer)arg1;
        Integer changed = (Integer) arg2;
        // The incoming changed Integer is only null-checked; the stored flags drive the replayed
        // call.
        changed.getClass();
        int composed = ComposeUtils.adjustChangedFlags(changedFlags | 1);
        SelectPostViews.SelectPostContent(modifier, duration, title, enabled, onConfirm, onDismiss, composer, composed);
        return Unit.INSTANCE;
    }
}
