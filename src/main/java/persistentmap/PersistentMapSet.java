/*
 * Read-only entry or key view of a PersistentHashMap, picked by mode, that answers size from the
 * map's stored field and membership through the map's own lookups. Iteration walks the map's root
 * with eight slots, kind 0 for entries and kind 1 for keys, and that kind is the only difference
 * between the two branches.
 */
package persistentmap;

import java.util.Iterator;
import java.util.Map;

import kotlin.collections.AbstractSet;

public final class PersistentMapSet extends AbstractSet {
   // 0 is the entries view, any other value the keys view
   public final int mode;
   public final PersistentHashMap map;

   public PersistentMapSet(PersistentHashMap map, int mode) {
      this.mode = mode;
      this.map = map;
   }

   @Override
   public final boolean contains(Object element) {
      switch (this.mode) {
         case 0: {
            boolean result;
            if (element instanceof Map.Entry) {
               Map.Entry entry = (Map.Entry)element;
               Object value = this.map.get(entry.getKey());
               // A null lookup alone cannot tell a missing key from a null value, so for a null
               // entry value containsKey decides.
               if (value != null ? value.equals(entry.getValue()) : entry.getValue() == null && this.map.containsKey(entry.getKey())) {
                  result = true;
                  return result;
               }
            }

            result = false;
            return result;
         }
         default:
            return this.map.containsKey(element);
      }
   }

   @Override
   public final Iterator iterator() {
      switch (this.mode) {
         case 0: {
            TrieNode root = this.map.root;
            IteratorSlot[] slots = new IteratorSlot[8];

            for(int i = 0; i < 8; ++i) {
               slots[i] = new KindedIteratorSlot(0);
            }

            return new PersistentHashMapIterator(root, slots);
         }
         default: {
            TrieNode root = this.map.root;
            IteratorSlot[] slots = new IteratorSlot[8];

            for(int i = 0; i < 8; ++i) {
               slots[i] = new KindedIteratorSlot(1);
            }

            return new PersistentHashMapIterator(root, slots);
         }
      }
   }

   @Override
   public final int getSize() {
      return this.map.size;
   }
}
