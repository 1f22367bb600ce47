/*
 * A Function2 that replays a LinkifiedTextWithRules call. It passes the stored modifier, text,
 * colour, style, line limits, link callback, rules list and click callbacks, plus the Composer
 * given on each invoke. Two flag ints are forwarded through ComposeUtils.updateFlags.
 */
package app.compose4;

import app.callbacks.Composer;

import app.callbacks.ComposeUtils;

import com.evrilin.design.compose.common.annotation.LinkifyTextKt;

import filter.combinators.Modifier2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import textstyle.TextStyle2;

public final class ComposeListInvoker implements Function2 {
    public final Modifier2 content;
    public final String text;
    public final long color;
    public final TextStyle2 style;
    public final boolean enabled;
    public final int maxLines;
    public final int minLines;
    public final Function1 onLinkClick;
    public final List rules;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changed;
    public final int changedFlags;

    public ComposeListInvoker(Modifier2 content, String text, long color, TextStyle2 style, boolean enabled, int maxLines, int minLines, Function1 onLinkClick, List rules, Function0 onClick, Function0 onLongClick, int changed, int changedFlags) {
        this.content = content;
        this.text = text;
        this.color = color;
        this.style = style;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onLinkClick = onLinkClick;
        this.rules = rules;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * The first argument is cast to Composer and the second to Number, whose value is discarded.
     * Returns Unit.
     */
    @Override
    public final Object invoke(Object v0, Object v1) {
        ((Number) v1).intValue();
        // changed has its lowest bit set before updateFlags, while changedFlags goes through
        // updateFlags unchanged.
        LinkifyTextKt.LinkifiedTextWithRules(this.content, this.text, this.color, this.style, this.enabled, this.maxLines, this.minLines, this.onLinkClick, this.rules, this.onClick, this.onLongClick, (Composer) v0, ComposeUtils.updateFlags(this.changed | 1), ComposeUtils.updateFlags(this.changedFlags));
        return Unit.INSTANCE;
    }
}
