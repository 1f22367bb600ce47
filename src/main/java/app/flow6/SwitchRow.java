/*
 * Three-argument composable lambda that draws a switch in a row slot. It receives the slot's
 * Modifier2, the Composer and a change mask, then passes the stored checked state, callback and
 * enabled flag to SwitchComposables.show with a modifier derived from the slot's modifier.
 */
package app.flow6;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.d_2;

import app.callbacks.Composer;
import app.ui.SwitchComposables;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SwitchRow implements Function3 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final boolean enabled;

    public SwitchRow(Function1 onCheckedChange, boolean checked, boolean enabled) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier2 modifier2 = (Modifier2) obj;
        Composer composer2 = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        modifier2.getClass();
        // If the caller's mask has neither bit 2 nor bit 4 set, the modifier's change status is
        // worked out here: 4 when composer.changed reports a change, 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= composer2.changed(modifier2) ? 4 : 2;
        }
        // Example: a mask of 18 gives (18 & 19) == 18, so the second argument is false and
        // intValue & 1 is 0. When shouldRender returns false, skipToGroupEnd runs instead of
        // drawing.
        if (composer2.shouldRender(intValue & 1, (intValue & 19) != 18)) {
            Modifier2 modifier = d_2.l(a_2.q(modifier2, 0.0f, 0.0f, 8, 0.0f, 11), 24);
            SwitchComposables.show(this.checked, this.onCheckedChange, modifier, this.enabled, null, composer2, 0, 48);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
