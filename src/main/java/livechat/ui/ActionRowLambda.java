/*
 * Composable callback whose constructor fixes $variant, so invoke later replays the captured
 * label, icon, click handler and modifier into one of two row composables. Variant 0 draws an
 * AttachmentMenuItem, and any other value draws a ValuePlaceholderRow.
 */
package livechat.ui;

import app.callbacks.Composer;

import app.callbacks.ComposeUtils;

import app.filter.ui.FilterValueInputs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import filter.combinators.Modifier2;

public final class ActionRowLambda implements Function2 {
    public final int $changed;
    public final int $icon;
    public final String $label;
    public final Function0 $onClick;
    public final Modifier2 $modifier;
    public final int $variant;

    /**
     * Variant 0 constructor; $changed is kept so that invoke can forward it to AttachmentMenuItem
     * with bit 1 set.
     */
    public ActionRowLambda(Modifier2 modifier, String label, int icon, Function0 onClick, int changed) {
        this.$variant = 0;
        this.$modifier = modifier;
        this.$label = label;
        this.$icon = icon;
        this.$onClick = onClick;
        this.$changed = changed;
    }

    public ActionRowLambda(String label, int icon, int changed, Function0 onClick, Modifier2 modifier, int flags) {
        this.$variant = 1;
        this.$label = label;
        this.$icon = icon;
        this.$changed = changed;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // ORing 1 into the captured flags turns, for example, a $changed of 6 into 7
                // before updateChangedFlags sees it.
                app.ui.attachments.ComposeUtils.AttachmentMenuItem(this.$icon, ComposeUtils.updateChangedFlags(this.$changed | 1), composer, this.$label, this.$onClick, this.$modifier);
                break;
            default:
                Composer rowComposer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // Here the captured $changed goes through as a plain argument, while the flags
                // slot always gets updateChangedFlags(3073), since 3072 | 1 is 3073.
                FilterValueInputs.ValuePlaceholderRow(this.$label, this.$icon, this.$changed, this.$onClick, this.$modifier, rowComposer, ComposeUtils.updateChangedFlags(3072 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
