/*
 * Node of SafeIterableMap's doubly linked list, also handed out as the Map.Entry during iteration.
 * Key and value are final, and setValue always throws. Only next and previous change, and the map
 * relinks them on removal. equals and hashCode use key and value, never the links.
 */
package collections;

import java.util.Map;

public final class ListEntry implements Map.Entry {
    public final Object key;
    public ListEntry next;
    public ListEntry previous;
    public final Object value;

    public ListEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object otherObj) {
        if (otherObj != this) {
            if (otherObj instanceof ListEntry) {
                ListEntry entry2Ts = (ListEntry) otherObj;
                // A null key or value in this entry throws NullPointerException here. A null
                // argument is not a ListEntry, so it returns false.
                if (this.key.equals(entry2Ts.key) && this.value.equals(entry2Ts.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Key and value hashes are combined with XOR. For example, a key hash of 3 and a value
        // hash of 5 give 6. Equal key and value hashes give 0.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
