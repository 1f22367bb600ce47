/*
 * Creates a new single-thread executor on every get() call, picking the kind by index.
 */
package app.di;

import kotlinx.coroutines.ExecutorsKt;

import javax.inject.Provider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorProvider implements Provider {
    public final int index;

    public ExecutorProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        // Index 0 yields a scheduled executor converted to a coroutine dispatcher through kotlinx
        // ExecutorsKt.from; any other value, negative included, yields the plain ExecutorService
        // itself.
        int kind = this.index;
        if (kind != 0) {
            ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(4));
            executor.getClass();
            return executor;
        } else {
            ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(5));
            scheduledExecutor.getClass();
            return ExecutorsKt.from(scheduledExecutor);
        }
    }
}
