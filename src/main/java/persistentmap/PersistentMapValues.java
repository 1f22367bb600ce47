/*
 * Read-only values view of a PersistentHashMap: size comes from the map's stored field, contains
 * defers to containsValue, and iteration walks the root with eight slots of kind 2.
 */
package persistentmap;

import java.util.Iterator;

import kotlin.collections.AbstractCollection;

public final class PersistentMapValues extends AbstractCollection {
   public final PersistentHashMap map;

   public PersistentMapValues(PersistentHashMap map) {
      this.map = map;
   }

   @Override
   public final boolean contains(Object element) {
      return this.map.containsValue(element);
   }

   @Override
   public final Iterator iterator() {
      TrieNode root = this.map.root;
      IteratorSlot[] slots = new IteratorSlot[8];

      for(int i = 0; i < 8; ++i) {
         slots[i] = new KindedIteratorSlot(2);
      }

      return new PersistentHashMapIterator(root, slots);
   }

   @Override
   public final int getSize() {
      return this.map.size;
   }
}
