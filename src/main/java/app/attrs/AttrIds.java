/*
 * Exposes one public static array of ten int attribute values to its callers.
 */
package app.attrs;

public abstract class AttrIds {

    public static final int[] attributes =
            new int[]{16842804, 16842904, 16843087, 16843660, 2130968905, 2130969221, 2130969570,
                    2130969624, 2130969667, 2130969933};
}
