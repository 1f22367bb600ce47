/*
 * Colour provider that resolves one of seven theme colours at composition time, picked by
 * $r8$classId. Branch 0 reads the content colour of the ColorSet from ColorSchemeKt.shapeStyle.
 * Branches 1 to 5 read the AppColors primary, background, text primary, text secondary and border
 * colours, and any other value reads accent. Each branch wraps its read in a replaceable group
 * with its own fixed key, so the composer tracks each branch's read separately.
 */
package app.paywall;

import app.callbacks.Composer;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;
import app.ui.theme4.ColorSchemeKt;
import app.ui.theme4.ColorSet;
import colors.ColorProvider;

public final class ThemeColor implements ColorProvider {
    public final int $r8$classId;

    public ThemeColor(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final long color(Composer composer) {
        long l;
        switch ($r8$classId) {
            case 0:
                // The read happens between start and end so that it belongs to this group, and the
                // group is closed before the colour is returned.
                composer.startReplaceableGroup(737239739);
                // The colour comes from whichever ColorSet is provided at this point in the
                // composition.
                l = ((ColorSet) composer.consume(ColorSchemeKt.shapeStyle)).contentColor;
                composer.endReplaceableGroup(false);
                return l;

            case 1:
                composer.startReplaceableGroup(-2047297811);
                // This and the following branches read from the AppColors provided through
                // ThemeSwitcher.defaultShapes.
                l = ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).primary();
                composer.endReplaceableGroup(false);
                return l;

            case 2:
                composer.startReplaceableGroup(-1962262944);
                l = ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).background();
                composer.endReplaceableGroup(false);
                return l;

            case 3:
                composer.startReplaceableGroup(2098958765);
                l = ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).textPrimary();
                composer.endReplaceableGroup(false);
                return l;

            case 4:
                composer.startReplaceableGroup(248082660);
                l = ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).textSecondary();
                composer.endReplaceableGroup(false);
                return l;

            case 5:
                composer.startReplaceableGroup(-1569456383);
                l = ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).border();
                composer.endReplaceableGroup(false);
                return l;

            // Covers 6 and every other value outside 0 to 5, including negative ones.
            default:
                composer.startReplaceableGroup(1114887695);
                l = ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).accent();
                composer.endReplaceableGroup(false);
                return l;
        }
    }
}
