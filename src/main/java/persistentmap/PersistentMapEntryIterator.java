/*
 * Iterator slot that wraps each key and value it reads in a PersistentMapEntry tied to the
 * builder.
 */
package persistentmap;

import mapbuilder.PersistentMapBuilder;

public final class PersistentMapEntryIterator extends IteratorSlot {
   public final PersistentMapBuilder builder;

   public PersistentMapEntryIterator(PersistentMapBuilder builder) {
      this.builder = builder;
   }

   @Override
   public final Object next() {
      // the buffer holds keys and values in alternating slots
      int position = this.index;
      // Advances by two before reading, e.g. index 4 reads the key at 4 and the value at 5 and
      // leaves index at 6.
      this.index = position + 2;
      Object[] buffer = this.buffer;
      Object key = buffer[position];
      Object value = buffer[position + 1];
      return new PersistentMapEntry(this.builder, key, value);
   }
}
