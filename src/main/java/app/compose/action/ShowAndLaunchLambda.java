/*
 * Acts as a click handler. It runs the wrapped action, sets the visible state to true, then
 * launches a coroutine in the given scope with a DelayContinuation built from the delay and that
 * same state.
 */
package app.compose.action;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import app.coroutine.cancel.CoroutineLauncher2;

import ui.pointer.DelayContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowAndLaunchLambda implements Function0 {

    public final Function0 action;
    public final CoroutineScope scope;
    public final MutableState visible;
    public final long delayMillis;

    public ShowAndLaunchLambda(Function0 action, CoroutineScope scope, MutableState visible,
                               long delayMillis) {
        this.action = action;
        this.scope = scope;
        this.visible = visible;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object invoke() {
        // The action runs before the state is set, so any read of the state inside it still sees
        // the previous value.
        action.invoke();
        Boolean trueValue = Boolean.valueOf(true);
        MutableState state = visible;
        state.setValue(trueValue);
        DelayContinuation continuation =
                new DelayContinuation(delayMillis, state, null, 1);
        // The continuation shares the MutableState written just above, so the launched work acts
        // on the value set here.
        CoroutineLauncher2.launch(scope, null, null, continuation, 3);
        return Unit.INSTANCE;
    }
}
