/*
 * Supplies composable content that renders either a submit button or a close button, each bound to
 * a MutableState and a callback. On each pass where $composer.N returns true, it reuses a
 * TextFieldSubmitAction obtained from the composer, or builds a new one when its inputs changed.
 * Kind 0 hands that action to showActionButton, and kind 1 hands it to z1_2.a with the close icon.
 * Otherwise $composer.Q is called. The two constructors differ only in argument order, and each
 * fixes the kind.
 */
package app.media.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import app.callbacks.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.template.ui.TemplateComposablesKt;

import app.ui.z1_2;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    public final MutableState state;
    public final Function1 callback;

    public ComposeContentLambda(MutableState state, Function1 callback) {
        this.kind = 1;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                s_2 $composer = (s_2) p0;
                int changed = ((Integer) p1).intValue();
                // The second argument to N is true unless the low two bits of changed equal 2. For
                // example, changed 2 gives false and changed 3 gives true.
                if ($composer.N(1 & changed, (changed & 3) != 2)) {
                    Function1 onInputFilled = this.callback;

                    boolean requiresCacheUpdate = $composer.g(onInputFilled);

                    Object cachedValue = $composer.K();
                    // The action is rebuilt only when the callback changed or the slot still holds
                    // Composer.Companion.getEmpty(). Otherwise the cached instance is reused across recompositions.
                    if (requiresCacheUpdate || cachedValue == Composer.Companion.getEmpty()) {
                        cachedValue = new TextFieldSubmitAction(onInputFilled, this.state, 0);
                        $composer.h0(cachedValue);
                    }

                    MediaComponentsKt.showActionButton((Function0) cachedValue, $composer, 0);

                } else {
                    $composer.Q();

                }
                return Unit.INSTANCE;
            }
            default: {
                s_2 $composer = (s_2) p0;
                int changed = ((Integer) p1).intValue();
                if ($composer.N(1 & changed, (changed & 3) != 2)) {
                    MutableState panelState = this.state;
                    boolean stateChanged = $composer.g(panelState);
                    Function1 onInputFilled = this.callback;
                    // Unlike kind 0, this branch also passes the panel state to g, so a change in
                    // either the state or the callback forces a fresh action. The
                    // non-short-circuit | makes both g calls run on every pass.
                    boolean requiresCacheUpdate = stateChanged | $composer.g(onInputFilled);

                    Object cachedValue = $composer.K();
                    if (requiresCacheUpdate || cachedValue == Composer.Companion.getEmpty()) {
                        // Kind 2 of TextFieldSubmitAction sets the state to collapsed and sends an
                        // empty string, so this button closes the panel instead of submitting
                        // text.
                        cachedValue = new TextFieldSubmitAction(onInputFilled, panelState, 2);
                        $composer.h0(cachedValue);
                    }

                    z1_2.a((Function0) cachedValue, null, false, TemplateComposablesKt.closeIcon, $composer, 24576, 14);

                } else {
                    $composer.Q();

                }
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeContentLambda(Function1 callback, MutableState state) {
        this.kind = 0;
        this.callback = callback;
        this.state = state;
    }
}
