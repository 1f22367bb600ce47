/*
 * Restart block for SelectableLabel: it stores the label, the selected and enabled states, the
 * click handler and both flag words, then replays the call with them when invoked.
 */
package app.compose5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;

public final class StringContentLambda implements Function2 {
    public final String label;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public StringContentLambda(String label, boolean selected, boolean enabled, Function0 onClick, int changedFlags, int defaultFlags) {
        this.label = label;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Bit 0 is set on the stored changed flags, so 4 becomes 5; defaultFlags is passed through
        // unchanged.
        int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        ComposeComponentsKt.SelectableLabel(this.label, this.selected, this.enabled, this.onClick, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
