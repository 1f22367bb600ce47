/*
 * Holds every argument of one htmlLinkText call so that it can be run again later. invoke reads
 * its integer argument but does not use it. It then calls htmlLinkText with the stored values and
 * the stored defaults mask.
 */
package app.ui.text;

import app.callbacks.c_2;
import app.callbacks.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import filter.combinators.p_2;

import w2.p0_2;

public final class HtmlLinkTextLambda implements Function2 {
    public final p_2 modifier;
    public final String text;
    public final long color;
    public final long linkColor;
    public final boolean underlineLink;
    public final p0_2 style;
    public final boolean softWrap;
    public final int overflow;
    public final int maxLines;
    public final Function1 onLinkClick;
    public final Function0 onClick;
    /**
     * The changed mask of the original call; invoke sets bit 0 before passing it through c_2.l.
     */
    public final int changedFlags;
    /**
     * The defaults mask of the original call, passed back unchanged so htmlLinkText sees the same
     * parameters as defaulted.
     */
    public final int defaultFlags;

    public HtmlLinkTextLambda(p_2 modifier, String text, long color, long linkColor, boolean underlineLink, p0_2 style,
            boolean softWrap, int overflow, int maxLines, Function1 onLinkClick, Function0 onClick, int changedFlags,
            int defaultFlags) {
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.linkColor = linkColor;
        this.underlineLink = underlineLink;
        this.style = style;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.maxLines = maxLines;
        this.onLinkClick = onLinkClick;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).intValue();
        // Forcing bit 0 makes htmlLinkText keep the stored values instead of resolving defaults
        // again whenever composer.x() is false.
        int updateChangedFlags = c_2.l(this.changedFlags | 1);
        HtmlLinkText.htmlLinkText(this.modifier, this.text, this.color, this.linkColor, this.underlineLink, this.style, this.softWrap, this.overflow, this.maxLines, this.onLinkClick, this.onClick, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
