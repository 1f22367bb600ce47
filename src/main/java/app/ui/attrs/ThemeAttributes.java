/*
 * Holds one fixed array of thirteen int ids, in a set order, built once at class load.
 */
package app.ui.attrs;

public abstract class ThemeAttributes {
    public static final int[] attrIds;

    static {
        attrIds = new int[]{16843071, 16843072, 2130968753, 2130968754, 2130968755, 2130968757, 2130968758, 2130968759, 2130968938, 2130968939, 2130968941, 2130968942, 2130968944};
    }
}
