/*
 * Supplies the light value for every AppColors color role as 33 public static long fields, each
 * with exactly one getter. Code that holds an AppColors reaches the values through the getters,
 * while other classes may also read the fields directly. None of the fields is a compile-time
 * constant, because each one comes from a method call. Readers in other classes therefore get the
 * values at run time, after this class initializes, rather than copies inlined into their own
 * code.
 */
package app.ui.theme3;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Light color set behind AppColors. Every color is a packed long from ColorKt.Color,
 * computed once when the class loads. The getters only return these fields, so a color is changed
 * at its field, not at its getter.
 */
public final class LightPalette implements AppColors {
    /**
     * INSTANCE is created first in static initialization, while the color fields below are still
     * 0. Its getters still return the final values because they read the fields when called; code
     * in a constructor that copied a color would capture 0 instead.
     */
    public static final LightPalette INSTANCE = new LightPalette();
    /**
     * Each argument goes through ColorKt.Color(long), which reads it as a 32-bit ARGB color with
     * alpha in the top byte. It stores Compose's packed Color value, which differs from the
     * literal, so compare fields with Color values and not with the raw numbers.
     */
    public static final long Primary = ColorKt.Color(4279314498L);
    public static final long OnPrimary = ColorKt.Color(4278859361L);
    /**
     * PrimaryContainer has the same argument as in DarkPalette, as do OnSecondaryContainer,
     * OnErrorContainer, OutlineVariant, InverseOnSurface and InversePrimary. These are separate
     * fields, so a change meant for both themes must be made in both files.
     */
    public static final long PrimaryContainer = ColorKt.Color(4278222837L);
    public static final long OnPrimaryContainer = ColorKt.Color(4280062719L);
    /**
     * Secondary has the same argument as DarkPalette.Primary; changing one does not move the
     * other.
     */
    public static final long Secondary = ColorKt.Color(4293981951L);
    public static final long OnSecondary = ColorKt.Color(4278201913L);
    public static final long SecondaryContainer = ColorKt.Color(4278206287L);
    public static final long OnSecondaryContainer = ColorKt.Color(4278240501L);
    public static final long Tertiary = ColorKt.Color(4281915391L);
    public static final long OnTertiary = ColorKt.Color(4279512621L);
    public static final long TertiaryContainer = ColorKt.Color(4279653438L);
    public static final long OnTertiaryContainer = ColorKt.Color(4279475031L);
    public static final long Error = ColorKt.Color(4279610464L);
    public static final long OnError = ColorKt.Color(4281867808L);
    public static final long ErrorContainer = ColorKt.Color(4284293917L);
    public static final long OnErrorContainer = ColorKt.Color(4293607206L);
    public static final long Background = ColorKt.Color(4293878606L);
    public static final long OnBackground = ColorKt.Color(4281280287L);
    public static final long Surface = ColorKt.Color(4283051527L);
    public static final long OnSurface = ColorKt.Color(4291788032L);
    /**
     * SurfaceVariant has the same argument as DarkPalette.OnSurface, with no link between the two
     * fields.
     */
    public static final long SurfaceVariant = ColorKt.Color(4294951936L);
    /**
     * OnSurfaceVariant and Outline get the same argument, so they start equal but remain two
     * independent fields; editing one leaves the other unchanged.
     */
    public static final long OnSurfaceVariant = ColorKt.Color(4280689215L);
    public static final long Outline = ColorKt.Color(4280689215L);
    public static final long OutlineVariant = ColorKt.Color(4286928104L);
    public static final long InverseSurface = ColorKt.Color(4288377580L);
    public static final long InverseOnSurface = ColorKt.Color(4294940442L);
    public static final long InversePrimary = ColorKt.Color(4278419047L);
    public static final long Scrim = ColorKt.Color(4279573284L);
    public static final long SurfaceTint = ColorKt.Color(4280429112L);
    public static final long SurfaceBright = ColorKt.Color(4281218887L);
    public static final long SurfaceDim = ColorKt.Color(4285233546L);
    public static final long SurfaceContainer = ColorKt.Color(4289245885L);
    /**
     * SurfaceContainerHigh has the same argument as DarkPalette.Scrim; each can be changed on its
     * own.
     */
    public static final long SurfaceContainerHigh = ColorKt.Color(4294967295L);

    static {
        ColorKt.Color(4280230958L);
    }

    /**
     * The getters are in a different order from the fields, so match them by name; adding a color
     * role means adding both a field and its getter here and in DarkPalette.
     */
    @Override // app.ui.theme3.AppColors
    public final long getOnSurfaceVariant() {
        return OnSurfaceVariant;
    }

    @Override // app.ui.theme3.AppColors
    public final long getSurfaceVariant() {
        return SurfaceVariant;
    }

    @Override // app.ui.theme3.AppColors
    public final long getSurfaceDim() {
        return SurfaceDim;
    }

    @Override // app.ui.theme3.AppColors
    public final long getOnPrimary() {
        return OnPrimary;
    }

    @Override // app.ui.theme3.AppColors
    public final long getOnTertiaryContainer() {
        return OnTertiaryContainer;
    }

    @Override // app.ui.theme3.AppColors
    public final long getTertiary() {
        return Tertiary;
    }

    @Override // app.ui.theme3.AppColors
    public final long getErrorContainer() {
        return ErrorContainer;
    }

    @Override // app.ui.theme3.AppColors
    public final long getPrimaryContainer() {
        return PrimaryContainer;
    }

    @Override // app.ui.theme3.AppColors
    public final long getSurfaceBright() {
        return SurfaceBright;
    }

    @Override // app.ui.theme3.AppColors
    public final long getInverseSurface() {
        return InverseSurface;
    }

    @Override // app.ui.theme3.AppColors
    public final long getSecondary() {
        return Secondary;
    }

    @Override // app.ui.theme3.AppColors
    public final long getInversePrimary() {
        return InversePrimary;
    }

    @Override // app.ui.theme3.AppColors
    public final long getBackground() {
        return Background;
    }

    @Override // app.ui.theme3.AppColors
    public final long getTertiaryContainer() {
        return TertiaryContainer;
    }

    @Override // app.ui.theme3.AppColors
    public final long getOnBackground() {
        return OnBackground;
    }

    @Override // app.ui.theme3.AppColors
    public final long getOutlineVariant() {
        return OutlineVariant;
    }

    @Override // app.ui.theme3.AppColors
    public final long getSurface() {
        return Surface;
    }

    @Override // app.ui.theme3.AppColors
    public final long getOnTertiary() {
        return OnTertiary;
    }

    @Override // app.ui.theme3.AppColors
    public final long getScrim() {
        return Scrim;
    }

    @Override // app.ui.theme3.AppColors
    public final long getOnPrimaryContainer() {
        return OnPrimaryContainer;
    }

    @Override // app.ui.theme3.AppColors
    public final long getSurfaceTint() {
        return SurfaceTint;
    }

    @Override // app.ui.theme3.AppColors
    public final long getOnError() {
        return OnError;
    }

    @Override // app.ui.theme3.AppColors
    public final long getSecondaryContainer() {
        return SecondaryContainer;
    }

    @Override // app.ui.theme3.AppColors
    public final long getOnSecondary() {
        return OnSecondary;
    }

    @Override // app.ui.theme3.AppColors
    public final long getError() {
        return Error;
    }

    @Override // app.ui.theme3.AppColors
    public final long getSurfaceContainerHigh() {
        return SurfaceContainerHigh;
    }

    @Override // app.ui.theme3.AppColors
    public final long getOutline() {
        return Outline;
    }

    @Override // app.ui.theme3.AppColors
    public final long getPrimary() {
        return Primary;
    }

    @Override // app.ui.theme3.AppColors
    public final long getOnSurface() {
        return OnSurface;
    }

    @Override // app.ui.theme3.AppColors
    public final long getInverseOnSurface() {
        return InverseOnSurface;
    }

    @Override // app.ui.theme3.AppColors
    public final long getOnSecondaryContainer() {
        return OnSecondaryContainer;
    }

    @Override // app.ui.theme3.AppColors
    public final long getSurfaceContainer() {
        return SurfaceContainer;
    }

    @Override // app.ui.theme3.AppColors
    public final long getOnErrorContainer() {
        return OnErrorContainer;
    }
}
