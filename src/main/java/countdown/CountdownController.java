/*
 * Holds the scope in which showSnackbar launches a SuspendTask, plus a dialogState field that
 * starts as null.
 */
package countdown;

import app.callbacks.SuspendTask;

import androidx.lifecycle.t_2;

import app.analytics2.ProviderThunk;

import app.coroutine.cancel.f0_2;

import home.items.TaskRunnable;

import app.ui.h3_2;
import app.ui.n3_2;

public final class CountdownController {
    public n3_2 dialogState = null;
    public final t_2 scope;

    public CountdownController(t_2 coroutineScope) {
        this.scope = coroutineScope;
    }

    /**
     * Flag value 2 in i forces str2 to null, and flag value 8 replaces taskRunnable with
     * ProviderThunk(7). str must be non-null, because str.getClass() throws otherwise.
     */
    public static void showSnackbar(CountdownController countdownHelper, String str, String str2, TaskRunnable taskRunnable, int i) {
        if ((i & 2) != 0) {
            str2 = null;
        }
        Object onAction = (i & 8) != 0 ? new ProviderThunk(7) : taskRunnable;
        countdownHelper.getClass();
        str.getClass();
        f0_2.q(countdownHelper.scope, null, null, new SuspendTask(countdownHelper, str, str2, h3_2.Short, onAction, null, 4), 3);
    }
}
