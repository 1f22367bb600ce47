/*
 * Sort order, whose code is the number after the dash in serialized options.
 */
package files.sort;

public enum SortDirection {
    ASC(0),
    DESC(1);

    public final int code;

    SortDirection(int code) {
        this.code = code;
    }

}
