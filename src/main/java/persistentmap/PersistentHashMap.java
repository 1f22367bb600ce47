/*
 * Immutable hash map backed by a TrieNode trie, with its size kept in a field beside the root so
 * size needs no walk. Lookups and removal hash the key, using 0 for null, and start from the root.
 * remove returns this same map when the trie reports no change and otherwise a new map with the
 * adjusted size. The entry, key and value views wrap the map instead of copying it.
 */
package persistentmap;

import app.core2.JournalMode;

import mutation.Mutator;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.AbstractMap;

public class PersistentHashMap extends AbstractMap {
   /**
    * Shared empty map over TrieNode.EMPTY with size 0.
    */
   public static final PersistentHashMap EMPTY;
   public final TrieNode root;
   public final int size;

   public PersistentHashMap(TrieNode root, int size) {
      this.root = root;
      this.size = size;
   }

   static {
      EMPTY = new PersistentHashMap(TrieNode.EMPTY, 0);
   }

   @Override
   public final Set getEntries() {
      return new PersistentMapSet(this, 0);
   }

   @Override
   public final Set getKeys() {
      return new PersistentMapSet(this, 1);
   }

   @Override
   public final int getSize() {
      return this.size;
   }

   @Override
   public boolean containsKey(Object key) {
      int hash;
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }

      return this.root.containsKey(hash, 0, key);
   }

   @Override
   public final Collection getValues() {
      return new PersistentMapValues(this);
   }

   /**
    * A null update leaves the map unchanged, so this instance is returned; otherwise size adds
    * sizeDelta, e.g. 5 with a delta of -1 gives 4.
    */
   public final PersistentHashMap remove(Object key, Mutator mutator) {
      int hash;
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }

      JournalMode update = this.root.remove(key, hash, 0, mutator);
      if (update == null) {
         return this;
      } else {
         return new PersistentHashMap((TrieNode)update.node, this.size + update.sizeDelta);
      }
   }

   @Override
   public Object get(Object key) {
      int hash;
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }

      return this.root.get(hash, 0, key);
   }
}
