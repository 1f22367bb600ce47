package app.drawmodifier;

import app.unit.Density;
import app.unit.LayoutDirection;

/**
 * Environment a drawing runs in. The size packs two float dimensions into one long.
 */
public   interface DrawContext {

    /**
     * The density used while drawing.
     */
    Density getDensity();

    /**
     * The layout direction used while drawing.
     */
    LayoutDirection getLayoutDirection();

    /**
     * The packed size of the current drawing environment.
     */
    long getSize();

}
