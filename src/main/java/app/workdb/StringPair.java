package app.workdb;

/**
 * Plain holder with no equals, so instances compare by identity.
 */
public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(final String first, final String second) {
        this.first = first;
        this.second = second;
    }
}
