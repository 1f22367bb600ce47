/*
 * Exposes Color2's Black as its own constant; reading Color2's fields here makes Color2's static
 * initializer run first.
 */
package app.drawing;

public abstract class ColorConstants {

    public static final long Black;

    static {
        int zero = Color2.ZeroValue;
        Black = Color2.Black;
    }
}
