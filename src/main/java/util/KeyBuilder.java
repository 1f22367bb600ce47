package util;

/** R8-outlined step that joins an id and a key suffix into a preference key. */
public final class KeyBuilder {
    private KeyBuilder() {
    }

    public static String build(String id, String suffix) {
        return id + suffix;
    }
}
