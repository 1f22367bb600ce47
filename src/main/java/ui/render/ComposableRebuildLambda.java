/*
 * Captures the arguments of one AppUtils.CaptionText call and replays them each time it is invoked
 * with an s_2 and an Integer. The Integer is only cast and checked for null, otherwise ignored;
 * the s_2 is passed through, and the result is always Unit.INSTANCE.
 */
package ui.render;

import app.callbacks.s_2;

import app.callbacks.ComposeUtils;

import app.task.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import filter.combinators.p_2;

public final class ComposableRebuildLambda implements Function2 {
    public final p_2 modifier;
    public final int count;
    public final long startColor;
    public final long endColor;
    public final String title;
    public final Function0 content;
    public final int mask;
    public final int maskHigh;
    public ComposableRebuildLambda(p_2 modifier, int count, long startColor, long endColor, String title, Function0 content, int mask, int maskHigh) {
        this.modifier = modifier;
        this.count = count;
        this.startColor = startColor;
        this.endColor = endColor;
        this.title = title;
        this.content = content;
        this.mask = mask;
        this.maskHigh = maskHigh;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final s_2 composer = (s_2)o;
        ((Integer)o2).getClass();
        // The low bit is set on mask before ComposeUtils.updateChangedFlags sees it, while
        // maskHigh passes unchanged.
        AppUtils.CaptionText(this.modifier, this.count, this.startColor, this.endColor, this.title, this.content, composer, ComposeUtils.updateChangedFlags(this.mask | 0x1), this.maskHigh);
        return Unit.INSTANCE;
    }
}
