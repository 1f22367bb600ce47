/*
 * Replays one of two composables depending on the constructor used. The String-pair constructor
 * sets kind 0 for StatusLabel, and the Function1 constructor sets kind 1 for
 * AutomationStatsKt.switchSection. Both modes share isActive and requiresAd, while the two Object
 * fields change meaning with kind.
 */
package app.compose5;

import app.automation.stats.AutomationStatsKt;
import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectorLambda implements Function2 {
    /**
     * Holds the subtitle String for kind 0 and a Modifier2 for kind 1.
     */
    public final Object modifier;
    /**
     * Holds the title String for kind 0 and the onSelect Function1 for kind 1.
     */
    public final Object source;
    public final boolean isActive;
    public final boolean requiresAd;
    public final int kind;

    public SelectorLambda(int unused, Function1 onSelect, Modifier2 modifier, boolean isActive, boolean requiresAd) {
        this.kind = 1;
        this.source = onSelect;
        this.modifier = modifier;
        this.isActive = isActive;
        this.requiresAd = requiresAd;
    }

    public SelectorLambda(String title, String subtitle, boolean isActive, boolean requiresAd, int unused) {
        this.source = title;
        this.modifier = subtitle;
        this.isActive = isActive;
        this.requiresAd = requiresAd;
        this.kind = 0;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Both branches use a flag word built from 1 and ignore changedArg.
                ComposeComponentsKt.StatusLabel((String) this.source, (String) this.modifier, this.isActive, this.requiresAd, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // switchSection takes the flag word and the composer first, ahead of its other
                // arguments.
                AutomationStatsKt.switchSection(ComposeUtils.updateChangedFlags(1), composer, (Function1) this.source, (Modifier2) this.modifier, this.isActive, this.requiresAd);
                return Unit.INSTANCE;
            }
        }
    }
}
