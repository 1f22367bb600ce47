/*
 * Insertion-ordered map stored as a doubly linked list of ListEntry from head to tail, with a size
 * counter. It can be iterated while entries are removed. Each iterator is registered in a weak map
 * so that removeEntry can notify it before the links change. Lookup walks the list, and
 * FastSafeIterableMap overrides that with an index. equals, hashCode and toString all go through
 * iterator, so each registers a short-lived iterator.
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class SafeIterableMap implements Iterable {
    public ListEntry head;
    // Live iterators, notified on removal so they can skip the removed entry.
    public final WeakHashMap iterators = new WeakHashMap();
    public int size = 0;
    public ListEntry tail;

    /**
     * Linear scan from head, comparing with the stored key's equals. A null key matches nothing,
     * so the method returns null.
     */
    public ListEntry findEntry(Object key) {
        for (ListEntry entry = this.head; entry != null; entry = entry.next) {
            if (entry.key.equals(key)) {
                return entry;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap other = (SafeIterableMap) object;
        // Comparing sizes first rejects maps of different sizes without iterating.
        if (this.size != other.size) {
            return false;
        }
        Iterator iterator = iterator();
        Iterator otherIterator = other.iterator();
        while (iterator.hasNext() && otherIterator.hasNext()) {
            Map.Entry next = (Map.Entry) iterator.next();
            Object next2 = otherIterator.next();
            // Entries are compared pairwise in list order, so two maps with the same pairs in
            // different order are not equal.
            if ((next == null && next2 != null) || (next != null && !next.equals(next2))) {
                return false;
            }
        }
        return !iterator.hasNext() && !otherIterator.hasNext();
    }

    @Override
    public final int hashCode() {
        // The sum of entry hashes does not depend on order. Entries hashing 6 and 1 give 7 either
        // way, so equal maps always get equal hashes.
        int i = 0;
        Iterator it = iterator();
        while (it.hasNext()) {
            i += ((Map.Entry) it.next()).hashCode();
        }
        return i;
    }

    @Override
    public final Iterator iterator() {
        MapIterator it = new MapIterator(head, tail, 0);
        // The iterator is a weak key with a dummy FALSE value. Once callers drop the iterator, it
        // leaves the map and stops receiving removal notices.
        this.iterators.put(it, Boolean.FALSE);
        return it;
    }

    public Object removeEntry(Object key) {
        ListEntry toRemove = this.findEntry(key);
        if (toRemove == null) {
            return null;
        }
        this.size--;
        if (!this.iterators.isEmpty()) {
            // Listeners are told while toRemove still has its next and previous links, so an
            // iterator standing on it can still move past it. Every registered iterator must be a
            // RemovalListener.
            for (RemovalListener next : (Set<RemovalListener>) this.iterators.keySet()) {
                next.onEntryRemoved(toRemove);
            }
        }
        // Unlinking patches the neighbours or moves head and tail. Removing the only entry sets
        // both head and tail to null.
        if (toRemove.previous != null) {
            ListEntry entry = toRemove.previous;
            entry.next = toRemove.next;
        } else {
            this.head = toRemove.next;
        }
        if (toRemove.next != null) {
            ListEntry entry2 = toRemove.next;
            entry2.previous = toRemove.previous;
        } else {
            this.tail = toRemove.previous;
        }
        // The removed node's links are cleared only after the listeners have run.
        toRemove.next = null;
        toRemove.previous = null;
        return toRemove.value;
    }


    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The output lists entries in list order, for example "[a=1, b=2]", and an empty map gives
        // "[]".
        sb.append("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            sb.append(((Map.Entry) it.next()).toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
