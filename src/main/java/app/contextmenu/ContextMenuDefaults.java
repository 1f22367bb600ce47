/*
 * Fixed sizes, shape, weight and alignment for the context menu. All are assigned once in the
 * static initializer.
 */
package app.contextmenu;

import a3.w_2;

public abstract class ContextMenuDefaults {

    public static final n1.g_2 shape;

    public static final long textSize;

    public static final w_2 fontWeight;

    public static final long iconSize;

    public static final long pressedAlpha;

    public static final int labelAlignment;

    public static final float itemHeight;

    public static final float horizontalPadding;

    public static final float verticalPadding;

    public static final float borderWidth;

    public static final float minWidth;

    public static final float maxWidth;

    public static final float dividerHeight;

    static {
        // minWidth of 112 stays below maxWidth of 280, so together they bound a valid width range.
        minWidth = 112;
        maxWidth = 280;
        itemHeight = 48;
        dividerHeight = 3;
        borderWidth = 4;
        shape = n1.c_2.k;
        labelAlignment = 5;
        horizontalPadding = 12;
        verticalPadding = 8;
        // textSize and iconSize come from the same helper r8.p_2.l, with 14 and 20; pressedAlpha
        // uses r8.p_2.p instead.
        textSize = r8.p_2.l(14);
        fontWeight = w_2.g;
        iconSize = r8.p_2.l(20);
        pressedAlpha = r8.p_2.p(0.1f, 4294967296L);
    }
}
