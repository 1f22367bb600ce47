/*
 * Thread whose run behavior depends on the constructor used. The group-and-name form idles at the
 * lowest priority until interrupted, the runnable-only form drops to priority 9 before running,
 * and the runnable-and-name form runs unchanged.
 */
package app.core;

import android.os.Process;

public final class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(ThreadGroup threadGroup, String name) {
        super(threadGroup, name);
        this.priority = 0;
    }

    public PriorityThread(Runnable runnable) {
        super(runnable);
        this.priority = 2;
    }

    public PriorityThread(Runnable runnable, String name) {
        super(runnable, name);
        this.priority = 1;
    }

    @Override
    public void run() {
        switch (this.priority) {
            case 0:
                // Lowest priority; parks the thread until it is interrupted.
                Process.setThreadPriority(19);
                // wait requires holding this thread object's monitor; without it, wait throws
                // IllegalMonitorStateException.
                synchronized (this) {
                    try {
                        // The loop absorbs spurious or notify wakeups, so only an interrupt lets
                        // the thread finish.
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
            case 1:
            default:
                super.run();
                return;
            case 2:
                Process.setThreadPriority(9);
                super.run();
                return;
        }
    }
}
