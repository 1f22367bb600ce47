/*
 * Wraps a TaskBody so it can run as a Runnable, and pairs it with a TaskFuture built around a
 * TaskCallable that holds this runner. Results reach the main thread through postResult, which
 * creates one shared main-looper Handler on first use and posts a ResultPoster carrying this
 * runner and the value.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import app.holder.TaskCallable;
import app.runnables.ResultPoster;
import app.tasks.TaskBody;

public final class AsyncTaskRunner implements Runnable {
    public final TaskFuture future;
    public volatile int state;
    public final AtomicBoolean cancelled;
    public final AtomicBoolean running;

    public final TaskBody callback;

    public AsyncTaskRunner(TaskBody callback) {
        this.callback = callback;
        this.state = 1;

        this.cancelled = new AtomicBoolean();
        this.running = new AtomicBoolean();

        TaskCallable callable = new TaskCallable(this, 5);
        this.future = new TaskFuture(this, callable);
    }

    public static Handler mainHandler;

    public final void postResult(final Object result) {
        Handler handler;
        // The class lock makes the check and the creation of the shared Handler one step, so
        // runners finishing at once on different threads still end up with a single Handler.
        synchronized (AsyncTaskRunner.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        handler.post(new ResultPoster(18, this, result));
    }

    @Override
    public final void run() {
        callback.call();
    }
}
