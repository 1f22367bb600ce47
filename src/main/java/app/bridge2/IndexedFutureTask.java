/*
 * Wraps a Callable or Runnable as a FutureTask that can be ordered, for example in a priority
 * queue. Each instance takes the next value of TaskScheduler.taskCounter as its creation index.
 * compareTo puts high-priority tasks ahead of the others, and within the same priority puts lower
 * indexes first. Failures are logged through the owning scheduler's runtime logger before they are
 * stored as the task's exception.
 */
package app.bridge2;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class IndexedFutureTask extends FutureTask implements Comparable {

    public final TaskScheduler scheduler;
    public final String exceptionMessage;
    public final boolean highPriority;
    public final long sequenceNumber;

    public IndexedFutureTask(TaskScheduler taskScheduler, Callable callable, boolean highPriority) {
        super(callable);
        long index = TaskScheduler.taskCounter.getAndIncrement();
        this.sequenceNumber = index;
        this.scheduler = taskScheduler;
        this.exceptionMessage = "Task exception on worker thread";
        this.highPriority = highPriority;
        // Logged because the next getAndIncrement wraps to Long.MIN_VALUE, so later tasks would
        // sort ahead of older ones.
        if (index == Long.MAX_VALUE) {
            AppRuntime runtime = (AppRuntime) taskScheduler.runtime;
            DiagnosticsLogger diagnosticsLogger = runtime.logger;
            AppRuntime.ensureInitialized(diagnosticsLogger);
            diagnosticsLogger.error.log("Tasks index overflow");
        }
    }

    // High-priority tasks sort first, then tasks are ordered by creation index.
    @Override
    public final int compareTo(Object other) {
        IndexedFutureTask indexedFutureTask = (IndexedFutureTask) other;
        boolean otherHighPriority = indexedFutureTask.highPriority;
        boolean thisHighPriority = this.highPriority;
        // Example: if this task is high priority and the other is not, control reaches the final
        // return -1, so this task sorts first; two normal tasks with indexes 5 and 7 also give -1.
        if (thisHighPriority != otherHighPriority) {
            if (!thisHighPriority) return 1;
        } else {
            long otherSequenceNumber = indexedFutureTask.sequenceNumber;
            long sequenceNumber = this.sequenceNumber;
            if (sequenceNumber >= otherSequenceNumber) {
                if (sequenceNumber > otherSequenceNumber) return 1;

                // Equal indexes come from comparing a task with itself or from a wrapped counter;
                // the case is logged as a warning and reported as equal.
                DiagnosticsLogger diagnosticsLogger = ((AppRuntime) scheduler.runtime).logger;
                AppRuntime.ensureInitialized(diagnosticsLogger);
                diagnosticsLogger.warning.logValue(sequenceNumber, "Two tasks share the same index. index");
                return 0;
            }
        }
        return -1;
    }

    @Override
    public final void setException(Throwable throwable) {
        // Logs the failure with this task's message before recording it, so callers of get() still
        // receive the exception.
        AppRuntime runtime = (AppRuntime) scheduler.runtime;
        DiagnosticsLogger diagnosticsLogger = runtime.logger;
        AppRuntime.ensureInitialized(diagnosticsLogger);
        diagnosticsLogger.error.logValue(throwable, exceptionMessage);
        super.setException(throwable);
    }

    public IndexedFutureTask(TaskScheduler taskScheduler, Runnable runnable, boolean highPriority, String exceptionMessage) {
        // The Runnable form completes with a null result, and the caller supplies the message
        // logged when the task throws.
        super(runnable, null);
        long index = TaskScheduler.taskCounter.getAndIncrement();
        this.sequenceNumber = index;
        this.scheduler = taskScheduler;
        this.exceptionMessage = exceptionMessage;
        this.highPriority = highPriority;
        if (index == Long.MAX_VALUE) {
            AppRuntime runtime = (AppRuntime) taskScheduler.runtime;
            DiagnosticsLogger diagnosticsLogger = runtime.logger;
            AppRuntime.ensureInitialized(diagnosticsLogger);
            diagnosticsLogger.error.log("Tasks index overflow");
        }
    }
}
