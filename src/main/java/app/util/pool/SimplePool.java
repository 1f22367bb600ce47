/*
 * Fixed-capacity object pool kept as a stack in an array. size counts the filled slots from index
 * 0, acquire pops the last one, and release pushes after checking by identity that the object is
 * not already pooled. Objects offered when the array is full are not stored.
 */
package app.util.pool;

import app.pooled.PoolItem;
import app.text.Preconditions;

import com.braze.BrazeLogger2;

public class SimplePool implements Pool {
    public final Object[] pool;
    public int size;

    public SimplePool() {
        this.pool = new Object[256];
    }

    public SimplePool(final int i) {
        // Capacity must be positive; the no-argument constructor uses 256.
        if (i <= 0) {
            Preconditions.failArgument("The max pool size must be > 0");
            throw null;
        }
        this.pool = new Object[i];
    }

    /**
     * Pushes without the duplicate scan, and silently drops the instance when the array is full.
     */
    public void addUnchecked(final PoolItem instance) {
        int size = this.size;
        final Object[] pool = this.pool;
        if (size < pool.length) {
            pool[size] = instance;
            ++size;
            this.size = size;
        }
    }

    @Override
    public boolean release(final Object instance) {
        instance.getClass();
        int i = 0;
        while (true) {
            final Object[] pool = this.pool;
            // The identity scan over the filled slots runs first, so each release costs time in
            // proportion to size. Equal but distinct objects are both accepted.
            if (i >= this.size) {
                if (size < pool.length) {
                    pool[size] = instance;
                    ++this.size;
                    return true;
                }
                return false;
            }
            else if (pool[i] == instance) {
                BrazeLogger2.report("Already in the pool!");
                return false;
            }
            ++i;
        }
    }

    @Override
    public Object acquire() {
        final int size = this.size;
        if (size > 0) {
            final int n = size - 1;
            final Object[] pool = this.pool;
            final Object obj = pool[n];
            obj.getClass();
            // Clearing the slot drops the pool's reference to the object it hands out.
            pool[n] = null;
            --this.size;
            return obj;
        }
        // An empty pool returns null, so callers must handle a null result.
        return null;
    }
}
