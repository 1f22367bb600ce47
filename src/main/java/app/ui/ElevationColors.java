/*
 * Shifts a color toward a surface tint as elevation rises, inside a composition. The shift happens
 * only when the elevation is positive and the AudienceViewModel from the composition local is not
 * empty.
 */
package app.ui;

public final class ElevationColors {

    public static final ElevationColors INSTANCE;

    static {
        INSTANCE = new ElevationColors();
    }

    // Tints the color with an overlay whose alpha grows with the logarithm of the elevation.
    public static long elevatedColor(long color, float elevation, a1.s_2 composer, int changed) {
        composer.W(-1687113661);
        AudienceViewModel audienceConditions = (AudienceViewModel) composer.k(ListFactoryDependencies.audienceViewModel);

        // Zero or negative elevation, or an empty AudienceViewModel, returns the input color
        // unchanged.
        if (Float.compare(elevation, 0) > 0 && !audienceConditions.isEmpty()) {
            composer.W(1169013963);
            a1.o3_2 local = ChatApi.instance;
            // Example: elevation 1 gives ln 2 ≈ 0.693, times 4.5 ≈ 3.12, plus 2 ≈ 5.12, divided by
            // 100, so alpha ≈ 0.051.
            float alpha = ((float) Math.log(elevation + 1) * 4.5F + 2.0F) / 100.0F;

            long primary = ListFactoryDependencies.surfaceColor(color, composer);
            // The surface color, with this alpha applied, is combined with the original color
            // through u1.f0_2.k.
            color = u1.f0_2.k(u1.p_2.b(alpha, primary), color);
            composer.q(false);
        } else {
            composer.W(1169152471);
            composer.q(false);
        }
        composer.q(false);
        return color;
    }
}
