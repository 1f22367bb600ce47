/*
 * Replaces SafeIterableMap's linear lookup with a HashMap index from key to entry. Removal updates
 * both the index and the linked list.
 */
package collections;

import java.util.HashMap;

public final class FastSafeIterableMap extends SafeIterableMap {
    public final HashMap index = new HashMap();

    @Override
    public final ListEntry findEntry(Object key) {
        return (ListEntry) this.index.get(key);
    }

    @Override
    public final Object removeEntry(Object key) {
        // super.removeEntry locates the entry through findEntry, which reads this index. The key
        // may therefore be dropped from the index only after that call.
        Object value = super.removeEntry(key);
        this.index.remove(key);
        return value;
    }
}
