/*
 * Wraps another zero-argument function so that invoking the wrapper runs it and returns Unit,
 * whatever the stored kind is.
 */
package app.automations2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    /**
     * Both branches of the switch below handle a kind the same way, so this value does not change
     * what runs.
     */
    public final int kind;
    public final Function0 action;

    public ActionLambda(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function0 action = this.action;
        switch (kind) {
            case 0:
                {
                    action.invoke();
                    break;
                }
            default:
                {
                    action.invoke();
                    break;
                }
        }
        // Returns Unit regardless of the wrapped action's result, which is discarded.
        return Unit.INSTANCE;
    }
}
