/*
 * Immutable holder of three packed color longs, set once through the constructor and read directly
 * as public final fields.
 */
package app.ui.theme4;

public final class ColorSet {

    public final long containerColor;
    public final long contentColor;
    public final long borderColor;

    public ColorSet(long containerColor, long contentColor, long borderColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
    }
}
