/*
 * CreationExtras whose map starts as a copy of another instance's entries; get returns whatever
 * that map holds for the key, or null when it holds nothing.
 */
package app.typedmap;

public final class TypedMapCopy extends CreationExtras {
    // Starts from the entries of the given extras.
    public TypedMapCopy(CreationExtras creationExtras) {
        super();
        creationExtras.getClass();
        this.map.putAll(creationExtras.map);
    }

    @Override
    public final Object get(CreationExtrasKey key) {
        return this.map.get(key);
    }

    /**
     * The int is ignored, so this constructor always copies ViewModelCreationExtras.empty.
     */
    public TypedMapCopy(int i) {
        this(ViewModelCreationExtras.empty);
    }
}
