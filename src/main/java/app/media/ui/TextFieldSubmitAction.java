/*
 * Provides a zero-argument action over a MutableState and a callback. Kinds 0 and 1 submit the
 * text held in the state and then clear it, and any other kind collapses a panel.
 * ComposeContentLambda caches instances of this class as button click handlers.
 */
package app.media.ui;

import androidx.compose.runtime.MutableState;

import ce0.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.template.ui.PanelState;

public final class TextFieldSubmitAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MutableState state;

    public TextFieldSubmitAction(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableState state = this.state;
                CharSequence input = k_2.S0((String) state.getValue());

                String content = input.toString();
                int length = content.length();
                // When k_2.S0 yields empty text, nothing is sent and the state is left untouched.
                // After a submit, the state is reset to an empty string.
                if (length > 0) {
                    this.callback.invoke(content);
                    state.setValue("");
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState state = this.state;
                CharSequence input = k_2.S0((String) state.getValue());

                String content = input.toString();
                int length = content.length();
                if (length > 0) {
                    this.callback.invoke(content);
                    state.setValue("");
                }
                return Unit.INSTANCE;
            }
            default:
                // The state is collapsed first, so it already reads PanelState.Collapsed by the
                // time the callback receives the empty string.
                this.state.setValue(PanelState.Collapsed);
                this.callback.invoke("");
                return Unit.INSTANCE;
        }
    }
}
