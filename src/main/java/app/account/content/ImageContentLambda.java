/*
 * Captures every argument of a content composable so it can be called again later with the same
 * values. It is a Function2 that takes a composer and a changed int.
 */
package app.account.content;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import filter.combinators.Modifier2;

import textvalue.Text;

/**
 * Re-invokes the content composable with the captured arguments.
 */
public final class ImageContentLambda implements Function2 {

    public final Modifier2 modifier;
    public final Function3 leading;
    public final Function3 trailing;
    public final Text title;
    public final long titleColor;
    public final Text subtitle;
    public final long subtitleColor;
    public final Text icon;
    public final long iconTint;
    public final int flags;
    public final int mask;

    public ImageContentLambda(Modifier2 modifier, Function3 leading, Function3 trailing, Text title, long titleColor, Text subtitle, long subtitleColor, Text icon, long iconTint, int flags, int mask) {
        this.modifier = modifier;
        this.leading = leading;
        this.trailing = trailing;
        this.title = title;
        this.titleColor = titleColor;
        this.subtitle = subtitle;
        this.subtitleColor = subtitleColor;
        this.icon = icon;
        this.iconTint = iconTint;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer0 = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 0 is set on the stored flags before updateChangedFlags adjusts them, so flags 0x30
        // goes in as 0x31. mask is passed through untouched.
        int changedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
        android.support.v4.media.session.c_2.c(this.modifier, this.leading, this.trailing, this.title, this.titleColor, this.subtitle, this.subtitleColor, this.icon, this.iconTint, composer0, changedFlags, this.mask);
        return Unit.INSTANCE;
    }
}
