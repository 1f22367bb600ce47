/*
 * Stores every argument of one f_2.f call and, when invoked with a composer and an int, repeats
 * that call with the same values and returns Unit.
 */
package app.media.glide;

import app.callbacks.c_2;
import app.callbacks.s_2;

import a3.w_2;

import com.bumptech.glide.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import filter.combinators.p_2;

import textvalue.Text;

import w2.p0_2;

public final class ImageLoadLambda implements Function2 {
    public final w_2 placeholder;
    public final Text imageSource;
    public final p_2 modifier;
    public final long color;
    public final p0_2 priority;
    public final boolean softWrap;
    public final int maxLines;
    public final int changed1;
    public final Function1 onTextLayout;
    public final long fontSize;
    public final long letterSpacing;
    public final long lineHeight;
    public final int overflow;
    public final int changed;
    public final int defaults;

    public ImageLoadLambda(p_2 modifier, Text imageSource, long color, long fontSize, w_2 placeholder, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, Function1 onTextLayout, p0_2 priority, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.imageSource = imageSource;
        this.color = color;
        this.fontSize = fontSize;
        this.placeholder = placeholder;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.onTextLayout = onTextLayout;
        this.priority = priority;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be an s_2, or the cast throws ClassCastException. The int argument is
        // unboxed but not used.
        s_2 composer = (s_2) composerArg;
        ((Integer) changedArg).intValue();
        // Only changed gets its lowest bit set before c_2.l. For example, 6 becomes 7, while
        // changed1 is passed through unchanged.
        int flags = c_2.l(this.changed | 1);
        int flags1 = c_2.l(this.changed1);
        // The constructor takes its parameters in a different order from the field declarations,
        // but this call passes them back in constructor order.
        f_2.f(this.modifier, this.imageSource, this.color, this.fontSize, this.placeholder, this.letterSpacing, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.onTextLayout, this.priority, composer, flags, flags1, this.defaults);
        return Unit.INSTANCE;
    }
}
