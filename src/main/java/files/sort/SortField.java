/*
 * Sort keys, whose code is the number before the dash in serialized options.
 */
package files.sort;

public enum SortField {
    NAME(0),
    DATE_LAST_USED(1),
    DATE_ADDED(2),
    KIND(3);

    public final int code;

    SortField(int code) {
        this.code = code;
    }

}
