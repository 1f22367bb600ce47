/*
 * Composable callback that shows either the field selection screen or its body for the captured
 * BoxScope, choosing by kind.
 */
package app.fieldselect;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxScope;

public final class TabContentLambda implements Function2 {
    public final int kind;
    public final BoxScope state;

    public TabContentLambda(BoxScope boxScope, int changed, int kind) {
        this.kind = kind;
        this.state = boxScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                int intValue = ((Integer) obj2).intValue();
                // The second argument is a changed-flag int. The screen is drawn when
                // shouldExecute accepts the low bit together with whether the low two bits differ
                // from 2; otherwise the group is skipped. Example: 2 gives low bit 0 and (2 & 3)
                // == 2, so the second check is false; 3 gives bit 1 and true.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    FieldSelectionKt.FieldSelectionScreen(this.state, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 1 and every other kind use the incoming flags only for a null check and pass
            // updateChangedFlags(1) instead. Kind 1 draws the whole screen; the others draw only
            // the body.
            case 1:
                ((Integer) obj2).getClass();
                FieldSelectionKt.FieldSelectionScreen(this.state, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                FieldSelectionKt.FieldSelectionBody(this.state, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Shorthand for kind 0, the variant that checks the flags.
     */
    public TabContentLambda(BoxScope boxScope) {
        this.kind = 0;
        this.state = boxScope;
    }
}
