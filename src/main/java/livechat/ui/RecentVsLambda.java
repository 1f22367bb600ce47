/*
 * Captures a RecentVs entry with its modifier, three colours and select callback. On invoke it
 * draws the entry through RecentItem using the given composer.
 */
package livechat.ui;

import app.callbacks.Composer;

import app.callbacks.ComposeUtils;

import com.evrilin.ui.livechat.conversation.menu.attachments.RecentVs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import filter.combinators.Modifier2;

public final class RecentVsLambda implements Function2 {
    /**
     * Colours stay as raw long values. invoke passes them in the order text, background, then
     * secondary text, the same order as the constructor.
     */
    public final long $backgroundColor;
    public final RecentVs $recentVs;
    public final long $textColor;
    public final long $textSecondaryColor;
    public final Function0 $onSelect;
    public final Modifier2 $modifier;

    public RecentVsLambda(Modifier2 modifier, RecentVs recentVs, long textColor, long backgroundColor, long textSecondaryColor, Function0 onSelect, int changed) {
        this.$modifier = modifier;
        this.$recentVs = recentVs;
        this.$textColor = textColor;
        this.$backgroundColor = backgroundColor;
        this.$textSecondaryColor = textSecondaryColor;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The flags are fixed at updateChangedFlags(1), whatever the caller passed in.
        app.ui.attachments.ComposeUtils.RecentItem(this.$modifier, this.$recentVs, this.$textColor, this.$backgroundColor, this.$textSecondaryColor, this.$onSelect, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
