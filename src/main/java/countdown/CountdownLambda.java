/*
 * Function2 restart block that calls a composable again with the stored deadline. Modes 0 and 1
 * call CountdownContent.showCountdown, and any other mode calls ComposeHelpers.DateLabel. The
 * constructor's first int is not stored, and the Integer argument is unboxed but never used.
 */
package countdown;

import app.callbacks.c_2;
import app.callbacks.s_2;

import app.compose.util.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountdownLambda implements Function2 {
    public final int mode;
    public final long deadlineMillis;

    public CountdownLambda(int i, int mode, long deadlineMillis) {
        this.mode = mode;
        this.deadlineMillis = deadlineMillis;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        s_2 composer = (s_2) obj;
        switch (mode) {
            case 0:
                int iChangedFlags = c_2.l(49);
                CountdownContent.showCountdown(deadlineMillis, composer, iChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iChangedFlags2 = c_2.l(49);
                CountdownContent.showCountdown(deadlineMillis, composer, iChangedFlags2);
                return Unit.INSTANCE;
            default:
                // The fallback branch builds its flags from c_2.l(1), whereas modes 0 and 1 use
                // c_2.l(49).
                int iChangedFlags3 = c_2.l(1);
                ComposeHelpers.DateLabel(deadlineMillis, composer, iChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
