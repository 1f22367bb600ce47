/*
 * A fixed draw context shared through INSTANCE: it always reports the packed unspecified size,
 * left-to-right layout and a DensityImpl built with 1.0 for both arguments.
 */
package app.drawmodifier;

import app.unit.Density;
import app.unit.DensityImpl;
import app.unit.LayoutDirection;

public final class DefaultDrawContext implements DrawContext {
    public static final DefaultDrawContext INSTANCE = new DefaultDrawContext();
    public static final LayoutDirection DefaultLayoutDirection = LayoutDirection.Ltr;
    /**
     * Created once, so every getDensity call returns this same object.
     */
    public static final DensityImpl DefaultDensity = new DensityImpl(1.0F, 1.0F);

    @Override
    public long getSize() {
        // Packed size whose width and height are both NaN (unspecified)
        return 9205357640488583168L;
    }

    @Override
    public Density getDensity() {
        return DefaultDensity;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return DefaultLayoutDirection;
    }
}
