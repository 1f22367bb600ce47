/*
 * Builds a light and a dark ColorSet from ColorPaletteKt that differ only in the border slot, plus
 * one shared o3_2 from DefaultProvider(11).
 */
package app.ui.theme4;

import app.callbacks.o3_2;

import providers.DefaultProvider;

public abstract class ColorSchemeKt {

    public static final ColorSet lightColors = new ColorSet(ColorPaletteKt.blueAccent, ColorPaletteKt.blueAccent, ColorPaletteKt.surfaceWhite);

    public static final ColorSet darkColors = new ColorSet(ColorPaletteKt.blueAccent, ColorPaletteKt.blueAccent, ColorPaletteKt.dividerGray);

    public static final o3_2 shapeStyle = new o3_2(new DefaultProvider(11));
}
