/*
 * Supplies the dark value for every AppColors color role as 33 public static long fields, each
 * with exactly one getter. Code that holds an AppColors reaches the values through the getters,
 * while other classes may also read the fields directly. None of the fields is a compile-time
 * constant, because each one comes from a method call. Readers in other classes therefore get the
 * values at run time, after this class initializes, rather than copies inlined into their own
 * code.
 */
package app.ui.theme3;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Dark color set behind AppColors. Every color is a packed long from ColorKt.Color,
 * computed once when the class loads. The getters only return these fields, so a color is changed
 * at its field, not at its getter.
 */
public final class DarkPalette implements AppColors {
    /**
     * INSTANCE is built before the color fields below are set, so they still read 0 while its
     * constructor runs. The getters still return the final values because they read the fields at
     * each call; constructor logic that copied colors would capture zeros.
     */
    public static final DarkPalette INSTANCE = new DarkPalette();
    /**
     * ColorKt.Color(long) reads each argument as an ARGB color packed into the low 32 bits, with
     * alpha in the top byte. It returns Compose's own packed Color value, so a field holds that
     * result and not the literal. Compare fields with other Color values, not with the raw
     * numbers. Primary has the same argument as LightPalette.Secondary; they are separate fields,
     * so changing one leaves the other as it is.
     */
    public static final long Primary = ColorKt.Color(4293981951L);
    public static final long OnPrimary = ColorKt.Color(4291487231L);
    /**
     * PrimaryContainer has the same argument in both palettes, as do OnSecondaryContainer,
     * OnErrorContainer, OutlineVariant, InverseOnSurface and InversePrimary. A change meant for
     * both themes has to be made in each file, because nothing links the two fields.
     */
    public static final long PrimaryContainer = ColorKt.Color(4278222837L);
    public static final long OnPrimaryContainer = ColorKt.Color(4278220000L);
    public static final long Secondary = ColorKt.Color(4279245133L);
    public static final long OnSecondary = ColorKt.Color(4293917695L);
    public static final long SecondaryContainer = ColorKt.Color(4290835199L);
    public static final long OnSecondaryContainer = ColorKt.Color(4278240501L);
    public static final long Tertiary = ColorKt.Color(4278227896L);
    public static final long OnTertiary = ColorKt.Color(4292999917L);
    public static final long TertiaryContainer = ColorKt.Color(4290768338L);
    public static final long OnTertiaryContainer = ColorKt.Color(4280663142L);
    public static final long Error = ColorKt.Color(4279994186L);
    public static final long OnError = ColorKt.Color(4294964208L);
    public static final long ErrorContainer = ColorKt.Color(4294695380L);
    public static final long OnErrorContainer = ColorKt.Color(4293607206L);
    public static final long Background = ColorKt.Color(4292291860L);
    public static final long OnBackground = ColorKt.Color(4294636763L);
    public static final long Surface = ColorKt.Color(4294632094L);
    /**
     * OnSurface has the same argument as LightPalette.SurfaceVariant, with no link between the two
     * fields.
     */
    public static final long OnSurface = ColorKt.Color(4294951936L);
    public static final long SurfaceVariant = ColorKt.Color(4286598400L);
    public static final long OnSurfaceVariant = ColorKt.Color(4294374141L);
    public static final long Outline = ColorKt.Color(4293451771L);
    public static final long OutlineVariant = ColorKt.Color(4286928104L);
    public static final long InverseSurface = ColorKt.Color(4285220531L);
    public static final long InverseOnSurface = ColorKt.Color(4294940442L);
    public static final long InversePrimary = ColorKt.Color(4278419047L);
    /**
     * Scrim has the same argument as LightPalette.SurfaceContainerHigh; editing either one does
     * not change the other.
     */
    public static final long Scrim = ColorKt.Color(4294967295L);
    public static final long SurfaceTint = ColorKt.Color(4294046709L);
    public static final long SurfaceBright = ColorKt.Color(4292994282L);
    public static final long SurfaceDim = ColorKt.Color(4286943907L);
    public static final long SurfaceContainer = ColorKt.Color(4284114813L);
    public static final long SurfaceContainerHigh = ColorKt.Color(4280494905L);

    static {
        ColorKt.Color(4294178293L);
    }

    /**
     * The getters are listed in a different order from the fields, so match them by name, not by
     * position; adding a color role means adding both a field and its getter here and in
     * LightPalette.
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
