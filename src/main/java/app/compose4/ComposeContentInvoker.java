/*
 * A captured-argument Function2 that replays a LinkifiedText call. Each invoke passes the stored
 * modifier, text, timestamps, style, line limits and callbacks, plus the Composer given as the
 * first argument. The flag ints are forwarded after passing through ComposeUtils.updateFlags.
 */
package app.compose4;

import app.callbacks.Composer;

import app.callbacks.ComposeUtils;

import com.evrilin.design.compose.common.annotation.LinkifyTextKt;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import textstyle.TextStyle2;

public final class ComposeContentInvoker implements Function2 {
    public final Modifier2 content;
    public final String title;
    public final long startTime;
    public final long endTime;
    public final TextStyle2 style;
    public final boolean enabled;
    public final int maxLines;
    public final int minLines;
    public final Function1 onLinkClick;
    public final Function1 onLongClick;
    public final Function0 onClick;
    /**
     * These three ints are not interpreted here; they are only forwarded to LinkifiedText.
     */
    public final int changed;
    public final int changedFlags;
    public final int defaults;

    public ComposeContentInvoker(Modifier2 content, String title, long startTime, long endTime, TextStyle2 style, boolean enabled, int maxLines, int minLines, Function1 onLinkClick, Function1 onLongClick, Function0 onClick, int changed, int changedFlags, int defaults) {
        this.content = content;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.style = style;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onLinkClick = onLinkClick;
        this.onLongClick = onLongClick;
        this.onClick = onClick;
        this.changed = changed;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    /**
     * The first argument must be a Composer and the second a Number, or the casts throw. The
     * number's value is read and then discarded. Returns Unit.
     */
    @Override
    public final Object invoke(Object v0, Object v1) {
        ((Number) v1).intValue();
        // Only changed gets its lowest bit set before updateFlags; changedFlags is passed through
        // updateFlags unchanged, and defaults is passed as is.
        LinkifyTextKt.LinkifiedText(this.content, this.title, this.startTime, this.endTime, this.style, this.enabled, this.maxLines, this.minLines, this.onLinkClick, this.onLongClick, this.onClick, (Composer) v0, ComposeUtils.updateFlags(this.changed | 1), ComposeUtils.updateFlags(this.changedFlags), this.defaults);
        return Unit.INSTANCE;
    }
}
