/*
 * Resolves colors that depend on ColorState, with kind choosing among four sets of rules. The
 * first constructor copies the color of the FixedColorResolver held in source into colorValue,
 * while the second fixes kind 1 and takes the theme surface color instead. That source color is
 * read again in resolveColor for kind 1 and in resolveColorWithState for every kind other than 1.
 * Theme colors come from AppColors read through the composer under ThemeSwitcher.LOCAL_COLORS;
 * each branch wraps the chosen color in Color2 for d_2.k inside its own group and closes that
 * group before returning.
 */
package ui.color;

import androidx.annotation.NonNull;
import androidx.compose.runtime.d_2;

import app.callbacks.GroupComposer;
import app.callbacks.StateHolder;
import app.drawing.Color2;
import app.support.TaggedHolder;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;

import glide.util.GlideNames;

/**
 * State-based color resolver that uses different colors based on component state.
 */
public final class StateColorResolver implements ColorResolver {

    // Selects which set of colors this resolver uses
    public final int kind;

    /**
     * Its value must be a FixedColorResolver: the first constructor and the base-color branches
     * cast it, and any other value throws ClassCastException there.
     */
    public final TaggedHolder source;

    /**
     * Returned by getBaseColor only; the resolve methods never read it and fetch their colors on
     * each call.
     */
    public final long colorValue;

    public StateColorResolver(@NonNull final TaggedHolder source, final int kind) {
        this.kind = kind;
        this.source = source;
        // Read once here, so getBaseColor reports the color seen at construction while the resolve
        // methods read source.value again each time.
        this.colorValue = ((FixedColorResolver) source.value).getColorValue();
    }

    public StateColorResolver(@NonNull final GroupComposer composer, @NonNull final TaggedHolder source) {
        this.kind = 1;
        this.source = source;
        // This form stores source without reading it, yet resolveColor for kind 1 still casts
        // source.value, so it must hold a FixedColorResolver before that call.
        this.colorValue = ((AppColors) composer.readLocal(ThemeSwitcher.LOCAL_COLORS)).getSurface();
    }

    @NonNull
    @Override
    public StateHolder resolveColor(@NonNull final ColorState state,
            @NonNull final GroupComposer composer) {
        // Background colors: kind 0 theme surface, kind 1 follows state, kind 2 the disabled
        // background for every state, any other kind transparent.
        switch (kind) {
            case 0: {
                composer.startGroup(-859047819);
                final long color = ((AppColors) composer.readLocal(ThemeSwitcher.LOCAL_COLORS)).getSurface();
                final StateHolder colorState = d_2.k(new Color2(color), composer);
                composer.endGroup(false);
                return colorState;
            }
            case 1: {
                final FixedColorResolver base = (FixedColorResolver) source.value;
                composer.startGroup(-1632110355);
                final long color;

                // Each state gets its own nested group even though Enabled and Loading yield the
                // same color; for example Loading returns the source base color unchanged, and
                // only Disabled switches to the theme's disabled background.
                switch (state) {
                    case Enabled:
                        composer.startGroup(-794983565);
                        composer.endGroup(false);
                        color = base.getColorValue();
                        break;
                    case Loading:
                        composer.startGroup(-794978925);
                        composer.endGroup(false);
                        color = base.getColorValue();
                        break;
                    case Disabled:
                        // Here the theme is read inside the group, while the Enabled and Loading
                        // branches close their groups before reading the base color.
                        composer.startGroup(-794981033);
                        color = ((AppColors) composer.readLocal(ThemeSwitcher.LOCAL_COLORS))
                                .getDisabledBackground();
                        composer.endGroup(false);
                        break;
                    default:
                        // All three ColorState constants are handled above; this throwing branch
                        // also lets color count as assigned on every path.
                        throw GlideNames.throwUnhandledState(composer, -794985576, false);
                }

                final StateHolder colorState = d_2.k(new Color2(color), composer);
                composer.endGroup(false);
                return colorState;
            }
            case 2: {
                composer.startGroup(-15654817);
                final long color = ((AppColors) composer.readLocal(ThemeSwitcher.LOCAL_COLORS))
                        .getDisabledBackground();
                final StateHolder colorState = d_2.k(new Color2(color), composer);
                composer.endGroup(false);
                return colorState;
            }
            default: {
                composer.startGroup(-201570203);
                final long color = Color2.Transparent;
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
        // Only kind 0 has its own color here, the theme's accent background; kinds 1, 2 and others
        // return resolveColor's result nested in one more group.
        switch (kind) {
            case 0: {
                composer.startGroup(-1683688603);
                final long color = ((AppColors) composer.readLocal(ThemeSwitcher.LOCAL_COLORS))
                        .getAccentBackground();
                final StateHolder colorState = d_2.k(new Color2(color), composer);
                composer.endGroup(false);
                return colorState;
            }
            case 1: {
                composer.startGroup(-2074353667);
                final StateHolder colorState = resolveColor(state, composer);
                composer.endGroup(false);
                return colorState;
            }
            case 2: {
                composer.startGroup(190284655);
                final StateHolder colorState = resolveColor(state, composer);
                composer.endGroup(false);
                return colorState;
            }
            default: {
                composer.startGroup(-1026210987);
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
        // Content colors: Disabled gives the theme's disabled content for every kind; other states
        // give white for kind 1 and the source base color for the rest.
        switch (kind) {
            case 0: {
                composer.startGroup(1530760205);
                final long color;
                // Example: kind 0 in state Enabled or Loading takes the default branch and returns
                // the colorValue of the FixedColorResolver in source.
                switch (state) {
                    case Disabled:
                        composer.startGroup(-2113220361);
                        color = ((AppColors) composer.readLocal(ThemeSwitcher.LOCAL_COLORS))
                                .getDisabledContent();
                        composer.endGroup(false);
                        break;
                    default:
                        composer.startGroup(-2113218861);
                        composer.endGroup(false);
                        color = ((FixedColorResolver) source.value).getColorValue();
                        break;
                }
                final StateHolder colorState = d_2.k(new Color2(color), composer);
                composer.endGroup(false);
                return colorState;
            }
            case 1: {
                composer.startGroup(1215926869);
                final long color;
                switch (state) {
                    case Disabled:
                        composer.startGroup(274621759);
                        color = ((AppColors) composer.readLocal(ThemeSwitcher.LOCAL_COLORS))
                                .getDisabledContent();
                        composer.endGroup(false);
                        break;
                    default:
                        composer.startGroup(274623066);
                        composer.endGroup(false);
                        // Kind 1 content stays white for Enabled and Loading no matter which base
                        // color source holds.
                        color = Color2.White;
                        break;
                }
                final StateHolder colorState = d_2.k(new Color2(color), composer);
                composer.endGroup(false);
                return colorState;
            }
            // Kind 2 and the default branch repeat kind 0's logic and differ only in their group
            // keys.
            case 2: {
                composer.startGroup(1053949895);
                final long color;
                switch (state) {
                    case Disabled:
                        composer.startGroup(-766427599);
                        color = ((AppColors) composer.readLocal(ThemeSwitcher.LOCAL_COLORS))
                                .getDisabledContent();
                        composer.endGroup(false);
                        break;
                    default:
                        composer.startGroup(-766426099);
                        composer.endGroup(false);
                        color = ((FixedColorResolver) source.value).getColorValue();
                        break;
                }
                final StateHolder colorState = d_2.k(new Color2(color), composer);
                composer.endGroup(false);
                return colorState;
            }
            default: {
                composer.startGroup(-2106729475);
                final long color;
                switch (state) {
                    case Disabled:
                        composer.startGroup(-1637423897);
                        color = ((AppColors) composer.readLocal(ThemeSwitcher.LOCAL_COLORS))
                                .getDisabledContent();
                        composer.endGroup(false);
                        break;
                    default:
                        composer.startGroup(-1637422397);
                        composer.endGroup(false);
                        color = ((FixedColorResolver) source.value).getColorValue();
                        break;
                }
                final StateHolder colorState = d_2.k(new Color2(color), composer);
                composer.endGroup(false);
                return colorState;
            }
        }
    }

    /**
     * Returns the value stored at construction: the source color for the first constructor, the
     * theme surface for the second.
     */
    @Override
    public long getBaseColor() {
        return this.colorValue;
    }
}
