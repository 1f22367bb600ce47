/*
 * No-argument function that sets a boolean MutableState and then notifies ToggleCallbacks, picking
 * show or hide by classId.
 */
package ui.control;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final ToggleCallbacks callbacks;
    public final MutableState state;

    public ToggleAction(ToggleCallbacks callbacks, MutableState mutableState, int i) {
        this.classId = i;
        this.callbacks = callbacks;
        this.state = mutableState;
    }

    @Override
    public final Object invoke()
    {
        Object obj = Unit.INSTANCE;

        // Cases 0 and 2 show, while 1 and every other value hide, so an unexpected classId behaves
        // like 1.
        switch (classId)
        {
        case 0:

            // The state is written before the callback runs, so the callback already sees the new
            // value.
            state.setValue(Boolean.TRUE);
            callbacks.onShow();
            break;
        case 1:

            state.setValue(Boolean.FALSE);
            callbacks.onHide();
            break;
        case 2:

            state.setValue(Boolean.TRUE);
            callbacks.onShow();
            break;
        default:

            state.setValue(Boolean.FALSE);
            callbacks.onHide();
            break;
        }

        return obj;
    }
}
