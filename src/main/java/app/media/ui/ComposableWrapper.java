/*
 * Wraps a row composable as a two-argument function that runs later with a composer and an
 * Integer. invoke passes the stored modifier, label, enabled flag and click handler to one of
 * three composables, chosen by kind. The first constructor fixes kind 1, keeps its last argument
 * as flags and ignores changed. The second constructor takes the kind explicitly.
 */
package app.media.ui;

import app.callbacks.c_2;
import app.callbacks.s_2;

import app.livechat.aiassistant.AiAssistantComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import filter.combinators.p_2;

import app.selectpost.PostSelectionComposables;

public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final p_2 modifier;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;

    public ComposableWrapper(p_2 modifier, boolean enabled, String label, Function0 onClick, int changed, int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
        this.flags = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                s_2 $composer = (s_2) p0;
                Integer previousFlags = (Integer) p1;
                // The Integer argument is only null-checked; its value is never read.
                previousFlags.getClass();
                // Kinds 0 and 2 set bit 1 on the stored flags before passing them to c_2.l, so
                // flags 4 becomes 5. Kind 1 instead passes just 1 and hands the stored flags over
                // separately as the last argument.
                int changed = c_2.l(this.flags | 1);
                MediaComponentsKt.showActionRow(this.modifier, this.label, this.enabled, this.onClick, $composer, changed);
                break;
            }
            case 1: {
                s_2 $composer = (s_2) p0;
                Integer previousFlags = (Integer) p1;
                previousFlags.getClass();
                int changed = c_2.l(1);
                AiAssistantComposables.SelectableAction(this.modifier, this.enabled, this.label, this.onClick, $composer, changed, this.flags);
                break;
            }
            default: {
                s_2 $composer = (s_2) p0;
                Integer previousFlags = (Integer) p1;
                previousFlags.getClass();
                int changed = c_2.l(this.flags | 1);
                PostSelectionComposables.postOptionRow(this.modifier, this.label, this.enabled, this.onClick, $composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ComposableWrapper(p_2 modifier, String label, boolean enabled, Function0 onClick, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }
}
