/*
 * Placement block that puts one placeable at offset (0, 0) of the scope passed to invoke, then
 * returns Unit. The index fixed at construction only chooses between two static placement calls on
 * a1_2.
 */
package app.ui.painter;

import app.compose.layout.a1_2;
import app.compose.layout.b1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceContentLambda implements Function1 {
    public final int index;
    public final b1_2 placeable;

    public PlaceContentLambda(b1_2 placeable, int index) {
        this.index = index;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object p1) {
        int index = this.index;
        a1_2 scope = (a1_2) p1;
        b1_2 placeable = this.placeable;
        Unit unit = Unit.INSTANCE;
        // Indices 0 and 2 call a1_2.g. Indices 1, 3 and every other index call a1_2.e.
        switch (index) {
            case 0:
                a1_2.g(scope, placeable, 0, 0);
                return unit;
            case 1:
                a1_2.e(scope, placeable, 0, 0);
                return unit;
            case 2:
                a1_2.g(scope, placeable, 0, 0);
                return unit;
            case 3:
                a1_2.e(scope, placeable, 0, 0);
                return unit;
            default:
                a1_2.e(scope, placeable, 0, 0);
                return unit;
        }
    }
}
