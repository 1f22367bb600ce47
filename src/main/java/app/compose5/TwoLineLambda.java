/*
 * Replays one FormSection call with a stored modifier, optional icon id, title, subtitle, two
 * button actions and alpha, which is the same layout ImageTextSection draws.
 */
package app.compose5;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoLineLambda implements Function2 {
    public final Modifier2 modifier;
    /**
     * A nullable Integer forwarded as is; ImageTextSection likewise passes null to FormSection
     * when no icon is set.
     */
    public final Integer iconRes;
    public final String title;
    public final String subtitle;
    public final PlaceholderAction primary;
    public final PlaceholderAction secondary;
    public final float alpha;
    public final int changed;
    public final int changedBits;

    public TwoLineLambda(Modifier2 modifier, Integer iconRes, String title, String subtitle, PlaceholderAction primary, PlaceholderAction secondary, float alpha, int changed, int changedBits) {
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.primary = primary;
        this.secondary = secondary;
        this.alpha = alpha;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed value passed to invoke is ignored. The stored first word gets bit 0 before
        // updateChangedFlags, and changedBits is passed raw as the final argument.
        int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        ComposeComponentsKt.FormSection(this.modifier, this.iconRes, this.title, this.subtitle, this.primary, this.secondary, this.alpha, composer, changedFlags, this.changedBits);
        return Unit.INSTANCE;
    }
}
