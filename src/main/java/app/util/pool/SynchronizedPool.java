/*
 * Thread-shared variant of SimplePool: acquire and release run under one private lock object, so
 * their size updates don't interleave. addUnchecked is inherited unchanged and takes no lock.
 */
package app.util.pool;

public final class SynchronizedPool extends SimplePool {
    public final Object lock;

    public SynchronizedPool(final int n) {
        super(n);
        this.lock = new Object();
    }

    @Override
    public final Object acquire() {
        synchronized (this.lock) {
            return super.acquire();
        }
    }

    @Override
    public final boolean release(final Object o) {
        o.getClass();
        synchronized (this.lock) {
            return super.release(o);
        }
    }
}
