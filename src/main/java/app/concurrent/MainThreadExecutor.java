/*
 * Wraps an ExecutorService in one QueueingExecutor, exposed directly as dispatcher and as a
 * coroutine dispatcher in scope. Separately, mainRunnable posts commands to a Handler on the main
 * looper.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineDispatcher;
import app.coroutine.cancel.CoroutineLauncher2;
import app.coroutines3.QueueingExecutor;

import java.util.concurrent.ExecutorService;

public final class MainThreadExecutor implements ExecutorRunner {
    public final QueueingExecutor dispatcher;
    public final CoroutineDispatcher scope;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Executor mainRunnable = command -> mainHandler.post(command);

    public MainThreadExecutor(ExecutorService executorService) {
        QueueingExecutor queueingExecutor = new QueueingExecutor(executorService, 1);
        this.dispatcher = queueingExecutor;
        // dispatcher and scope share this single QueueingExecutor, so work from either path enters
        // the same queue.
        this.scope = CoroutineLauncher2.asDispatcher(queueingExecutor);
    }
}
