/*
 * Restart block shared by three composables. The constructor used fixes mode, and invoke replays
 * UppercaseLabel (mode 0), FilterSheets.SyncEffect (mode 1) or PaywallDiscountBadge (mode 2) with
 * the stored values, then returns Unit.
 */
package app.compose5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import app.ui.lambdas.FocusState;
import app.filter.condition.FilterSheets;
import app.paywall.PaywallUiKt;
import filter.combinators.Modifier2;

public final class DispatchLambda implements Function2 {
    public final int mode;
    /**
     * Holds a String in mode 0, a FocusState in mode 1 and a Modifier2 in mode 2; invoke casts it
     * according to mode.
     */
    public final Object data;
    public final boolean visible;
    public final int count;

    public DispatchLambda(boolean visible, FocusState focusState, int i) {
        this.mode = 1;
        this.visible = visible;
        this.data = focusState;
        this.count = i;
    }

    public DispatchLambda(int count, String id, boolean visible) {
        this.mode = 0;
        this.data = id;
        this.visible = visible;
        this.count = count;
    }

    /**
     * Here count is an argument for PaywallDiscountBadge, not a set of flags, and the trailing int
     * is dropped.
     */
    public DispatchLambda(Modifier2 data, int count, boolean visible, int unused) {
        this.mode = 2;
        this.data = data;
        this.count = count;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        switch (this.mode) {
            case 0:
                // Modes 0 and 1 treat count as the caller's flags and set bit 0 before passing
                // them on, so 6 becomes 7. Mode 2 always starts from 1.
                int changed = ComposeUtils.updateChangedFlags(this.count | 1);
                ComposeComponentsKt.UppercaseLabel((String) this.data, this.visible, composer, changed);
                break;
            case 1:
                int changed2 = ComposeUtils.updateChangedFlags(this.count | 1);
                FilterSheets.SyncEffect(this.visible, (FocusState) this.data, composer, changed2);
                break;
            default:
                int changed3 = ComposeUtils.updateChangedFlags(1);
                PaywallUiKt.PaywallDiscountBadge((Modifier2) this.data, this.count, this.visible, composer, changed3);
                break;
        }
        return Unit.INSTANCE;
    }
}
