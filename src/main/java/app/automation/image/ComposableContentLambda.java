/*
 * Two-argument composable body for an image block row, with kind choosing its role. Kind 0 renders
 * the row: it keeps one ComposableActionLambda per host callback between invocations, rebuilding
 * either one only when the holder or block is reported changed. It then passes both of them, plus
 * callbacks.d, to AppHelpers.ToggleableSwitchRow. Kind 1 is the restart form that
 * ComposeContentHolder installs, and it re-enters renderContent for the same block.
 */
package app.automation.image;

import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image.AutomationImageBlockVs;
import androidx.compose.runtime.Composer;
import app.callbacks.n1_2;
import app.callbacks.s_2;

import app.util4.AppHelpers;
import app.automation.AutomationHostCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public final int kind;
    public final ComposeContentHolder holder;
    public final AutomationImageBlockVs block;

    public ComposableContentLambda(ComposeContentHolder bindingRef, AutomationImageBlockVs vs, int type) {
        this.kind = 1;
        this.holder = bindingRef;
        this.block = vs;
    }

    public ComposableContentLambda(AutomationImageBlockVs vs, ComposeContentHolder bindingRef) {
        this.kind = 0;
        this.block = vs;
        this.holder = bindingRef;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                s_2 composer = (s_2)obj;
                int changedFlags = (Integer)obj2;
                // The low two bits of changedFlags set the second argument: flags of 2 give false,
                // while 0, 1 or 3 give true; bit 0 is passed on separately.
                if (composer.N(changedFlags & 1, (changedFlags & 3) != 2)) {
                    ComposeContentHolder holder = this.holder;
                    boolean onDelete1 = composer.i(holder);
                    AutomationImageBlockVs block = this.block;
                    // The non-short-circuit | makes composer.i run for the block even when the
                    // holder check already returned true, so both inputs are checked on every
                    // pass.
                    boolean onDelete2 = composer.i(block) | onDelete1;
                    Object remembered = composer.K();
                    n1_2 empty = Composer.Companion.getEmpty();
                    // A new action is created only when a tracked input reports a change or the
                    // stored value is Composer.Companion.getEmpty(); otherwise the stored one is reused.
                    if (onDelete2 || remembered == empty) {
                        remembered = new ComposableActionLambda(holder, block, 0);
                        composer.h0(remembered);
                    }

                    Function0 onClick1 = (Function0)remembered;
                    boolean onDelete3 = composer.i(holder);
                    boolean onDelete4 = composer.i(block) | onDelete3;
                    Object secondRemembered = composer.K();
                    // This is the same check for the second action, which is built with kind 1 so
                    // that it fires callbacks.c instead of callbacks.b.
                    if (onDelete4 || secondRemembered == empty) {
                        secondRemembered = new ComposableActionLambda(holder, block, 1);
                        composer.h0(secondRemembered);
                    }

                    Function0 onClick2 = (Function0)secondRemembered;
                    AutomationHostCallback callback = (AutomationHostCallback)holder.callbacks.d;
                    // onClick1 fires callbacks.b and onClick2 fires callbacks.c, each with this
                    // block; callbacks.d is passed straight through without being stored.
                    AppHelpers.ToggleableSwitchRow(block, onClick1, onClick2, callback, composer, 0);
                } else {
                    composer.Q();
                }

                return Unit.INSTANCE;
            default:
                s_2 restartComposer = (s_2)obj;
                ((Integer)obj2).intValue();
                int updatedFlags = a1.c_2.l(1);
                // Re-runs the holder's render with the same block and the recomputed flags.
                this.holder.renderContent(this.block, restartComposer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
