/*
 * Resolves colors from the theme's AppColors, read from the composer under
 * ThemeSwitcher.LOCAL_COLORS, and keeps one base color in colorValue. Kind 7 takes its own branch
 * in each resolve method while every other kind shares the default one, and resolveColorAnimated
 * reuses resolveColor inside an extra group. Each resolve method opens a group with a fixed key,
 * reads the theme or a constant, wraps the color in Color2 for d_2.k, and ends the group before
 * returning.
 */
package ui.color;

import androidx.annotation.NonNull;
import androidx.compose.runtime.d_2;

import app.callbacks.CompositionKey;
import app.callbacks.GroupComposer;
import app.callbacks.StateHolder;
import app.drawing.Color2;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;

public final class FixedColorResolver implements ColorResolver {

    // Selects which theme colors this resolver uses; 6 marks an explicit color value
    public final int kind;

    /**
     * Not final because only two constructors assign it; the kind-only constructor leaves the long
     * default 0, which getBaseColor then returns.
     */
    public long colorValue;

    public FixedColorResolver(final int kind, @NonNull final GroupComposer composer) {
        this.kind = kind;
        // Base color by kind: 1 primary, 2 secondary, 3 tertiary, 7 and 8 surface, anything else
        // accent, so a kind 6 built here reads accent instead of an explicit value.
        switch (kind) {
            case 1: {
                final CompositionKey colorsKey = ThemeSwitcher.LOCAL_COLORS;
                colorValue = ((AppColors) composer.readLocal(colorsKey)).getPrimary();
                composer.readLocal(colorsKey);
                return;
            }
            case 2: {
                final CompositionKey colorsKey = ThemeSwitcher.LOCAL_COLORS;
                colorValue = ((AppColors) composer.readLocal(colorsKey)).getSecondary();
                composer.readLocal(colorsKey);
                return;
            }
            case 3: {
                final CompositionKey colorsKey = ThemeSwitcher.LOCAL_COLORS;
                colorValue = ((AppColors) composer.readLocal(colorsKey)).getTertiary();
                composer.readLocal(colorsKey);
                return;
            }
            case 7:
                colorValue = ((AppColors) composer.readLocal(ThemeSwitcher.LOCAL_COLORS)).getSurface();
                return;
            case 8:
                colorValue = ((AppColors) composer.readLocal(ThemeSwitcher.LOCAL_COLORS)).getSurface();
                return;
            default: {
                final CompositionKey colorsKey = ThemeSwitcher.LOCAL_COLORS;
                colorValue = ((AppColors) composer.readLocal(colorsKey)).getAccent();
                composer.readLocal(colorsKey);
                return;
            }
        }
    }

    public FixedColorResolver(final int kind) {
        this.kind = kind;
    }

    /**
     * Uses kind 6, which falls to the default branch in every resolve method.
     */
    public FixedColorResolver(final long colorValue) {
        this.kind = 6;
        this.colorValue = colorValue;
    }

    public long getColorValue() {
        return colorValue;
    }

    @NonNull
    @Override
    public StateHolder resolveColor(@NonNull final ColorState state,
            @NonNull final GroupComposer composer) {
        switch (kind) {
            case 7: {
                // Group keys are fixed constants and each startGroup is matched by endGroup(false)
                // before return; dropping either side would leave the composer's groups
                // unbalanced.
                composer.startGroup(-1422295487);
                final long color = ((AppColors) composer.readLocal(ThemeSwitcher.LOCAL_COLORS)).getAccent();
                final StateHolder colorState = d_2.k(new Color2(color), composer);
                composer.endGroup(false);
                return colorState;
            }
            default: {
                composer.startGroup(-1319664204);
                // Every kind except 7 gets the accent background, so kinds 1 and 6, for example,
                // resolve the same color here.
                final long color = ((AppColors) composer.readLocal(ThemeSwitcher.LOCAL_COLORS)).getAccentBackground();
                final StateHolder colorState = d_2.k(new Color2(color), composer);
                composer.endGroup(false);
                return colorState;
            }
        }
    }

    @NonNull
    @Override
    public StateHolder resolveColorAnimated(@NonNull final ColorState state,
                                            @NonNull final GroupComposer composer) {
        switch (kind) {
            case 7: {
                composer.startGroup(-1291886287);
                // Same color as resolveColor for the same kind and state, only nested one group
                // deeper.
                final StateHolder colorState = resolveColor(state, composer);
                composer.endGroup(false);
                return colorState;
            }
            default: {
                composer.startGroup(-501652316);
                final StateHolder colorState = resolveColor(state, composer);
                composer.endGroup(false);
                return colorState;
            }
        }
    }

    @NonNull
    @Override
    public StateHolder resolveColorWithState(@NonNull final ColorState state,
                                             @NonNull final GroupComposer composer) {
        switch (kind) {
            case 7: {
                composer.startGroup(-713443879);
                // Kind 7 content is white regardless of state and theme; other kinds use the
                // theme's on-accent color.
                final long color = Color2.White;
                final StateHolder colorState = d_2.k(new Color2(color), composer);
                composer.endGroup(false);
                return colorState;
            }
            default: {
                composer.startGroup(1559282508);
                final long color = ((AppColors) composer.readLocal(ThemeSwitcher.LOCAL_COLORS)).getOnAccent();
                final StateHolder colorState = d_2.k(new Color2(color), composer);
                composer.endGroup(false);
                return colorState;
            }
        }
    }

    @Override
    public long getBaseColor() {
        return this.colorValue;
    }
}
