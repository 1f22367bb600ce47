/*
 * Replays one ClosableChip call with the stored label, elevation, colors, enabled flag, click
 * action and content slot.
 */
package app.compose5;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import app.draw.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListItemLambda implements Function2 {
    public final String label;
    public final float elevation;
    public final Painter colors;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * A composable Function2 passed through to ClosableChip untouched.
     */
    public final Function2 content;
    public final int changed;
    public final int changedBits;

    public ListItemLambda(String label, float elevation, Painter colors, boolean enabled, Function0 onClick, Function2 content, int changed, int changedBits) {
        this.label = label;
        this.elevation = elevation;
        this.colors = colors;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The first word gets bit 0 and goes through updateChangedFlags, whereas changedBits is
        // passed raw without that conversion.
        int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        ComposeComponentsKt.ClosableChip(this.label, this.elevation, this.colors, this.enabled, this.onClick, this.content, composer, changedFlags, this.changedBits);
        return Unit.INSTANCE;
    }
}
