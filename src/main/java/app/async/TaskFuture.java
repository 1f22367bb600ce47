/*
 * Completion hook for an AsyncTaskRunner's future: when the FutureTask finishes, done reads the
 * outcome and either posts it to the main thread through the owner's postResult or reports the
 * failure.
 */
package app.async;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import app.errors.IllegalStateThrower;
import app.holder.TaskCallable;

public final class TaskFuture extends FutureTask {
    public final AsyncTaskRunner owner;

    public TaskFuture(AsyncTaskRunner owner, TaskCallable callable) {
        super(callable);
        this.owner = owner;
    }

    @Override
    public final void done() {
        AsyncTaskRunner runner = owner;
        AtomicBoolean running = runner.running;

        try {
            // get() returns at once here because done runs only after the task has completed; it
            // rethrows the task's failure or cancellation for the catch blocks below.
            Object get = get();

            // While the owner's running flag is set, the value is not posted from here.
            if (running.get()) return;

            runner.postResult(get);
        } catch (InterruptedException exception) {
            Log.w("AsyncTask", exception);
        } catch (ExecutionException exception) {
            String message = "An error occurred while executing doInBackground()";
            Throwable cause = exception.getCause();

            // The cause raised inside the task, not the ExecutionException wrapper, is passed on
            // to IllegalStateThrower.fail.
            IllegalStateThrower.fail(message, cause);
        } catch (CancellationException exception) {
            // A cancelled task still posts null to the main thread, unless the running flag is
            // set.
            if (!running.get()) {
                runner.postResult(null);
            }
        } catch (Throwable thrown) {
            String message = "An error occurred while executing doInBackground()";

            IllegalStateThrower.fail(message, thrown);
        }
    }
}
