/*
 * Iterates a persistent trie from its root, yielding what its slot kinds select.
 */
package persistentmap;

public final class PersistentHashMapIterator extends TrieIterator {
   public PersistentHashMapIterator(TrieNode root, IteratorSlot[] slots) {
      super(root, slots);
   }
}
