package app.styles;

/**
 * Single-entry attribute array. When styled attributes are read with it, index 0 is its only
 * entry.
 */
public abstract class ThemeAttrs {
    // framework attribute resource id
    public static final int[] styleableAttrs = {16842948};
}
