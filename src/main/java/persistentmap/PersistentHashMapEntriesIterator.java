/*
 * Iterates a TrieMapBuilder; the slot kinds passed in pick keys or values.
 */
package persistentmap;

import mutablemap.TrieMapBuilder;

public final class PersistentHashMapEntriesIterator extends TrieEntryIterator {
   public PersistentHashMapEntriesIterator(TrieMapBuilder map, IteratorSlot[] slots) {
      super(map, slots);
   }
}
