/*
 * Default execute casts this to MainThreadExecutor and forwards the runnable to its queueing
 * dispatcher.
 */
package app.concurrent;

public interface ExecutorRunner {

    default void execute(Runnable runnable) {
        ((MainThreadExecutor) this).dispatcher.execute(runnable);
    }
}
