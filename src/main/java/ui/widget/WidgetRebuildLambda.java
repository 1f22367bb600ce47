/*
 * Captures the arguments of one AppHelpers.IconLabelRow call and replays them whenever invoked
 * with an s_2 and an Integer; the Integer is only cast and null-checked, the s_2 is forwarded, and
 * Unit.INSTANCE is returned.
 */
package ui.widget;

import app.callbacks.s_2;

import app.callbacks.ComposeUtils;

import app.util6.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import filter.combinators.p_2;

public final class WidgetRebuildLambda implements Function2 {
    public final p_2 modifier;
    public final TextStyle style;
    public final String text;
    public final Integer limit;
    public final long lineHeight;
    public final Function0 content;
    public final int flags;
    public final int flagsHigh;
    public WidgetRebuildLambda(p_2 modifier, TextStyle style, String text, Integer limit, long lineHeight, Function0 content, int flags, int flagsHigh) {
        this.modifier = modifier;
        this.style = style;
        this.text = text;
        this.limit = limit;
        this.lineHeight = lineHeight;
        this.content = content;
        this.flags = flags;
        this.flagsHigh = flagsHigh;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final s_2 composer = (s_2)o;
        ((Integer)o2).getClass();
        // flags gains its low bit before going through ComposeUtils.updateChangedFlags; flagsHigh
        // and the stored values, including a null limit, are forwarded as they are.
        AppHelpers.IconLabelRow(this.modifier, this.style, this.text, this.limit, this.lineHeight, this.content, composer, ComposeUtils.updateChangedFlags(this.flags | 0x1), this.flagsHigh);
        return Unit.INSTANCE;
    }
}
