/*
 * Function2 that, when invoked with a composer, calls AppUtils.labeledFieldRow with the eleven
 * values captured at construction plus that composer. The changed flags come from the stored
 * field, not from the second argument, so every invoke redraws from the same captured state.
 */
package app.ui.compose5;

import app.callbacks.c_2;
import app.callbacks.s_2;

import app.collections2.AppUtils;

import app.permissions.instagram.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import filter.combinators.p_2;

public final class ComposableContent implements Function2 {

    public final p_2 modifier;

    public final Integer badgeCount;

    public final String title;

    public final String subtitle;

    public final String description;

    public final Integer iconRes;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final Function0 onDismiss;

    public final Function1 onValueChange;

    public final ThemeColors colors;

    /**
     * Flags given at construction; invoke sets their lowest bit before use.
     */
    public final int changed;

    public ComposableContent(p_2 modifier, Integer badgeCount, String title, String subtitle, String description, Integer iconRes, Function0 onClick, Function0 onLongClick, Function0 onDismiss, Function1 onValueChange, ThemeColors colors, int changed) {
        this.modifier = modifier;
        this.badgeCount = badgeCount;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onValueChange = onValueChange;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not an s_2 throws ClassCastException, and a null or non-Integer
        // second argument also throws on the next line.
        final s_2 composer = (s_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on before c_2.l, so a stored value of 6 becomes 7 while 7 stays 7.
        int $changed = c_2.l(this.changed | 1);
        AppUtils.labeledFieldRow(this.modifier, this.badgeCount, this.title, this.subtitle, this.description, this.iconRes, this.onClick, this.onLongClick, this.onDismiss, this.onValueChange, this.colors, composer, $changed);
        return Unit.INSTANCE;
    }

}
