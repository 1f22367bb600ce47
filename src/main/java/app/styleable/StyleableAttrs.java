/*
 * Holds one fixed four-element int array, built once in a static initializer.
 */
package app.styleable;

public abstract class StyleableAttrs {

    public static final int[] attrs;

    static {
        int[] styleable;
        styleable = new int[]{16842804, 16842904, 16843660, 2130969570};
        attrs = styleable;
    }

}
