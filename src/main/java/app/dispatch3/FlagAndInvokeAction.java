/*
 * Wraps a no-argument callback so that invoking it first sets a shared MutableState flag to true
 * and then runs the stored action, returning Unit.
 */
package app.dispatch3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagAndInvokeAction implements Function0 {
    public final MutableState flag;
    public final Function0 action;
    public final int kind;

    public FlagAndInvokeAction(Function0 action, MutableState flag, int kind) {
        this.kind = kind;
        this.action = action;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Every branch sets the flag before running the action, so the action already sees true.
        // Branches 0 to 2 call the action directly, while the default branch skips it when action
        // is null.
        switch (kind) {
            case 0:
                flag.setValue(Boolean.TRUE);
                action.invoke();
                break;
            case 1:
                flag.setValue(Boolean.TRUE);
                action.invoke();
                break;
            case 2:
                flag.setValue(Boolean.TRUE);
                action.invoke();
                break;
            default:
                flag.setValue(Boolean.TRUE);
                Function0 function0 = action;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
