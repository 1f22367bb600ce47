/*
 * Reads three colours from the current theme's AppColors at construction, choosing which three by
 * variant. Variant 1 takes primary, secondary and tertiary; 2 takes the matching on-colours; 3
 * takes surface, on-surface and outline; 4 takes error, on-error and background. Any other value
 * takes primary, secondary and the tertiary container.
 */
package app.permissions.instagram;

import androidx.compose.runtime.CompositionLocal;
import app.callbacks.Composer;

import app.ui.theme3.AppColors;
import app.ui.theme2.ThemeSwitcher;

public final class ThemeColors {
    /**
     * Stored as passed, including values outside 1 to 4 that fell to the default branch.
     */
    public final int variant;
    /**
     * All three colours are fixed once the object is built, so picking up a theme change needs a
     * new ThemeColors.
     */
    public final long primary;
    public final long secondary;
    public final long tertiary;

    /**
     * Must be called during composition with a live Composer, since it reads the theme through
     * composer.consume. Each getter does its own consume call, so there are three per
     * construction.
     */
    public ThemeColors(int v, Composer composer) {
        variant = v;
        switch (variant) {
            case 1: {
                CompositionLocal oldCompositionLocal = ThemeSwitcher.defaultShapes;

                this.primary = ((AppColors) composer.consume(oldCompositionLocal)).getPrimary();
                this.secondary = ((AppColors) composer.consume(oldCompositionLocal)).getSecondary();
                this.tertiary = ((AppColors) composer.consume(oldCompositionLocal)).getTertiary();
                break;
            }
            case 2: {
                CompositionLocal oldCompositionLocal = ThemeSwitcher.defaultShapes;

                this.primary = ((AppColors) composer.consume(oldCompositionLocal)).getOnPrimary();
                this.secondary = ((AppColors) composer.consume(oldCompositionLocal)).getOnSecondary();
                this.tertiary = ((AppColors) composer.consume(oldCompositionLocal)).getOnTertiary();
                break;
            }
            case 3: {
                CompositionLocal oldCompositionLocal = ThemeSwitcher.defaultShapes;

                this.primary = ((AppColors) composer.consume(oldCompositionLocal)).getSurface();
                this.secondary = ((AppColors) composer.consume(oldCompositionLocal)).getOnSurface();
                this.tertiary = ((AppColors) composer.consume(oldCompositionLocal)).getOutline();
                break;
            }
            case 4: {
                CompositionLocal oldCompositionLocal = ThemeSwitcher.defaultShapes;

                this.primary = ((AppColors) composer.consume(oldCompositionLocal)).getError();
                this.secondary = ((AppColors) composer.consume(oldCompositionLocal)).getOnError();
                this.tertiary = ((AppColors) composer.consume(oldCompositionLocal)).getBackground();
                break;
            }
            // Reached for 0, 5 or any other unlisted variant. It matches case 1 except that
            // tertiary comes from the tertiary container.
            default: {
                CompositionLocal oldCompositionLocal = ThemeSwitcher.defaultShapes;

                this.primary = ((AppColors) composer.consume(oldCompositionLocal)).getPrimary();
                this.secondary = ((AppColors) composer.consume(oldCompositionLocal)).getSecondary();
                this.tertiary = ((AppColors) composer.consume(oldCompositionLocal)).getTertiaryContainer();
                break;
            }
        }
    }
}
