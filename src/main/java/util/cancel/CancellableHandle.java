/*
 * One-shot cancel. The first call marks the handle cancelled and running under its lock, then runs
 * a snapshot of pendingTask outside the lock, and later calls return at once. If the task's b
 * runnable is null, cancel cancels the attached node c and runs d; otherwise it runs b.
 */
package util.cancel;

import app.task.AttachedNode;

public final class CancellableHandle {
    public boolean cancelled;
    public com.braze.ui.inappmessage.e_2 pendingTask;
    public boolean running;

    public final void cancel() {
        com.braze.ui.inappmessage.e_2 pending;
        synchronized (this) {
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            this.running = true;
            pending = this.pendingTask;
        }
        if (pending != null) {
            try {
                Runnable runnable = (Runnable) pending.b;
                AttachedNode attachedNode = (AttachedNode) pending.c;
                Runnable onCancelled = (Runnable) pending.d;
                if (runnable == null) {
                    attachedNode.cancel();
                    onCancelled.run();
                } else {
                    runnable.run();
                }
            } catch (Throwable e) {
                // running is cleared and waiters on this monitor are woken even when the task
                // throws, before the throwable is rethrown.
                synchronized (this) {
                    this.running = false;
                    notifyAll();
                }
                throw e;
            }
        }
        synchronized (this) {
            this.running = false;
            notifyAll();
        }
    }
}
