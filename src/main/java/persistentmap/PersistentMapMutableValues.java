/*
 * Mutable values view over a TrieMapBuilder: size, clear and contains delegate to the builder, add
 * always throws, and iteration walks the builder with eight slots of the values kind.
 */
package persistentmap;

import mutablemap.TrieMapBuilder;

import java.util.Iterator;

import kotlin.collections.AbstractMutableCollection;

public final class PersistentMapMutableValues extends AbstractMutableCollection {
   public final TrieMapBuilder map;

   public PersistentMapMutableValues(TrieMapBuilder map) {
      this.map = map;
   }

   @Override
   public final boolean add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final boolean contains(Object element) {
      return this.map.containsValue(element);
   }

   @Override
   public final Iterator iterator() {
      // Kind 2 is the same slot kind the read-only values view uses.
      IteratorSlot[] slots = new IteratorSlot[8];

      for(int i = 0; i < 8; ++i) {
         slots[i] = new KindedIteratorSlot(2);
      }

      return new PersistentHashMapEntriesIterator(this.map, slots);
   }

   @Override
   public final int getSize() {
      return this.map.getSize();
   }
}
