/*
 * Immutable holder for a key string and a value string. It also exposes a shared EMPTY
 * ConnectStateWithError, created when the class loads.
 */
package app.flow3;

public final class StringPair {
    public static final ConnectStateWithError EMPTY;
    public final String key;
    public final String value;

    public StringPair(final String key, final String value) {
        this.key = key;
        this.value = value;
    }

    static {
        EMPTY = new ConnectStateWithError();
    }
}
