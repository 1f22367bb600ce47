/*
 * Compose content lambda called with a box scope, a boolean state, the composer and change flags.
 * When the composer decides to run it, it remembers a ToggleAction wrapping onAction and passes
 * the state, that action and content to t2_2.a. Otherwise it skips to the group end. Both kinds
 * run the same steps and differ only in the number given to ToggleAction: 1 for kind 0, 0 for any
 * other kind.
 */
package app.livechat.settings;

import composition.Composer2;
import androidx.compose.runtime.Composer;

import layout.BoxScope2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.ui.t2_2;

import filter.combinators.Modifier2;

public final class DialogContentLambda implements Function4 {
    public final int kind;
    public final Function1 onAction;
    public final Modifier2 content;

    public DialogContentLambda(final int kind, final Function1 onAction, final Modifier2 content) {
        this.kind = kind;
        this.onAction = onAction;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        switch (this.kind) {
            default: {
                final BoxScope2 boxScope2 = (BoxScope2)o;
                final boolean booleanValue = (boolean)o2;
                final Composer2 composer2 = (Composer2)o3;
                int n = (int)o4;
                boxScope2.getClass();
                // With bits 0x30 clear the caller has not reported whether the boolean changed, so
                // it is compared here: 32 means changed, 16 means unchanged.
                if ((n & 0x30) == 0x0) {
                    n |= composer2.changed(booleanValue) ? 32 : 16;
                }
                // The second argument is false only when bits 0x91 are exactly 0x90, for example n
                // = 0x90.
                if (composer2.shouldExecute(n & 0x1, (n & 0x91) != 0x90)) {
                    final Function1 onAction = this.onAction;
                    final boolean g = composer2.changedInstance(onAction);
                    Object obj = composer2.rememberedValue();
                    // A new ToggleAction is created only when onAction changed or nothing is
                    // remembered yet, so recompositions reuse the same instance.
                    if (g || obj == Composer.Companion.getEmpty()) {
                        obj = new ToggleAction(onAction, 0);
                        composer2.updateRememberedValue(obj);
                    }
                    // n >> 3 & 0xE moves the boolean's change bits from 0x30 down to 0x6 for the
                    // callee's first parameter.
                    t2_2.a(booleanValue, (Function0)obj, this.content, false, null, composer2, n >> 3 & 0xE, 56);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final BoxScope2 boxScope3 = (BoxScope2)o;
                final boolean booleanValue2 = (boolean)o2;
                final Composer2 composer3 = (Composer2)o3;
                int n3 = (int)o4;
                boxScope3.getClass();
                if ((n3 & 0x30) == 0x0) {
                    n3 |= composer3.changed(booleanValue2) ? 32 : 16;
                }
                if (composer3.shouldExecute(n3 & 0x1, (n3 & 0x91) != 0x90)) {
                    final Function1 onAction2 = this.onAction;
                    final boolean g2 = composer3.changedInstance(onAction2);
                    Object obj2 = composer3.rememberedValue();
                    if (g2 || obj2 == Composer.Companion.getEmpty()) {
                        obj2 = new ToggleAction(onAction2, 1);
                        composer3.updateRememberedValue(obj2);
                    }
                    t2_2.a(booleanValue2, (Function0)obj2, this.content, false, null, composer3, n3 >> 3 & 0xE, 56);
                }
                else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
