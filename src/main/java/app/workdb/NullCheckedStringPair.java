/*
 * Immutable holder of two strings, stored as given with no checks.
 */
package app.workdb;

public final class NullCheckedStringPair {
    public final String first;
    public final String second;

    public NullCheckedStringPair(final String first, final String second) {
        this.first = first;
        this.second = second;
    }
}
