/*
 * Creates a thread named after the kind given at construction: kinds 0 to 5 each have a fixed
 * name, and any other value, negative or large, falls to the mapper name.
 */
package app.di;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        switch (this.kind) {
            case 0:
                final Thread thread2 = new Thread(runnable, "mc-analytics-dispatcher");
                thread2.setPriority(5);
                return thread2;
            case 1:
                final Thread thread3 = new Thread(runnable, "mc-api-dispatcher");
                thread3.setPriority(5);
                return thread3;
            case 2:
                final Thread thread4 = new Thread(runnable, "mc-push-op-dispatcher");
                thread4.setPriority(5);
                return thread4;
            case 3:
                final Thread thread5 = new Thread(runnable, "mc-io-dispatcher");
                thread5.setPriority(5);
                return thread5;
            case 4:
                // Kind 4 sets no priority, so the thread keeps the priority it inherits from the
                // thread that calls newThread.
                return new Thread(runnable, "mc-db-dispatcher");
            case 5:
                final Thread thread6 = new Thread(runnable, "mc-web-socket-dispatcher");
                thread6.setPriority(5);
                return thread6;
            default:
                // Priority 10 is Thread.MAX_PRIORITY, while the other branches set 5,
                // Thread.NORM_PRIORITY.
                final Thread thread = new Thread(runnable, "mc-mapper-dispatcher");
                thread.setPriority(10);
                return thread;
        }
    }
}
