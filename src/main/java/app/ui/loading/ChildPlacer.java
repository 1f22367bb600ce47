/*
 * Places at most two children: the primary goes at the origin, and the secondary is shifted right
 * by spacing converted to pixels and down to the primary's height minus toPx(8). With no primary
 * the secondary goes to the top. Every type value runs this same placement.
 */
package app.ui.loading;

import app.compose.layout.ChartUpdateScope;
import app.compose.layout.MeasureScope;
import app.compose.layout.Placeable;
import app.compose.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChildPlacer implements Function1 {

    public final Placeable primary;

    public final Placeable secondary;

    public final MeasureScope measureScope;

    public final float spacing;

    public final int type;

    public ChildPlacer(Placeable primary, Placeable secondary, MeasureScope measureScope, float spacing, int type) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
        this.measureScope = measureScope;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object value) {
        Density density;
        ChartUpdateScope scope = (ChartUpdateScope) value;
        switch (this.type) {
            case 0:
            default:
                // Throws NullPointerException on a null scope before any child is placed.
                scope.getClass();
                Placeable placeable = this.primary;
                if (placeable != null) {
                    ChartUpdateScope.place(scope, placeable, 0, 0);
                }
                Placeable placeable2 = this.secondary;
                if (placeable2 != null) {
                    // With a primary height of 100 and toPx(8) = 16, the secondary's y is 84.
                    density = this.measureScope;
                    // The secondary child overlaps the primary one by 8 units.
                    ChartUpdateScope.place(scope, placeable2, (int) density.toPx(this.spacing), placeable != null ? placeable.height - (int) density.toPx(8) : 0);
                }
                return Unit.INSTANCE;
        }
    }
}
