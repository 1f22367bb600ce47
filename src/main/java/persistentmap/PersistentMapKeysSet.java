/*
 * Mutable set view over a TrieMapBuilder, acting as the entry set when mode is 0 and the key set
 * otherwise. Size, clear and removal write through to the builder, while add throws in both modes.
 * Entry membership compares the stored value with the entry's value and falls back to containsKey
 * when both are null, so a key mapped to null still counts.
 */
package persistentmap;

import mapbuilder.PersistentMapBuilder;

import mutablemap.TrieMapBuilder;

import java.util.Iterator;
import java.util.Map;

import kotlin.collections.AbstractMutableSet;

public final class PersistentMapKeysSet extends AbstractMutableSet {
   // 0 is the entries view, any other value the keys view
   public final int mode;
   public final TrieMapBuilder map;

   public PersistentMapKeysSet(int mode, TrieMapBuilder map) {
      this.mode = mode;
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
      switch (this.mode) {
         case 0: {
            boolean result;
            if (element instanceof Map.Entry) {
               Map.Entry entry = (Map.Entry)element;
               Object value = this.map.get(entry.getKey());
               // A null from get means either an absent key or a null value, so containsKey
               // settles it; e.g. the entry (k, null) matches only if k is present.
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
         case 0:
            // Entry iteration uses a PersistentMapBuilder over the map as the iterator itself.
            return new PersistentMapBuilder(this.map);
         default: {
            // Eight slots, all of kind 1, the same kind the read-only key view uses.
            IteratorSlot[] slots = new IteratorSlot[8];

            for(int i = 0; i < 8; ++i) {
               slots[i] = new KindedIteratorSlot(1);
            }

            return new PersistentHashMapEntriesIterator(this.map, slots);
         }
      }
   }

   @Override
   public final int getSize() {
      return this.map.getSize();
   }

   @Override
   public final boolean remove(Object element) {
      switch (this.mode) {
         case 0: {
            boolean result;
            if (element instanceof Map.Entry) {
               Map.Entry entry = (Map.Entry)element;
               // The builder's two-argument remove decides whether the key still maps to that
               // value, and its result is returned as is.
               result = this.map.remove(entry.getKey(), entry.getValue());
            } else {
               result = false;
            }

            return result;
         }
         default: {
            boolean result;
            // Presence is checked first so the result does not depend on remove's return value,
            // which is null for a key mapped to null.
            if (this.map.containsKey(element)) {
               this.map.remove(element);
               result = true;
            } else {
               result = false;
            }

            return result;
         }
      }
   }
}
