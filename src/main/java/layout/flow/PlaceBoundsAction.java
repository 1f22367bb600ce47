/*
 * Places two measured children for the RIGHT line placement. The first goes at the origin, and the
 * second goes on the same row, aligned to the first child's bottom edge. fillWidth and maxWidth
 * come from FlowMeasurePolicy and decide the second child's x.
 */
package layout.flow;

import app.compose.layout.ChartUpdateScope;
import app.compose.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceBoundsAction implements Function1 {
    public final Placeable first;
    public final Placeable second;
    public final boolean fillWidth;
    public final int maxWidth;

    public PlaceBoundsAction(Placeable placeable, Placeable placeable1, boolean z, int i) {
        this.first = placeable;
        this.second = placeable1;
        this.fillWidth = z;
        this.maxWidth = i;
    }

    @Override
    public final Object invoke(Object p0) {
        ChartUpdateScope scope = (ChartUpdateScope) p0;
        scope.getClass();
        Placeable first = this.first;
        ChartUpdateScope.place(scope, first, 0, 0);
        Placeable second = this.second;
        // Second child goes to the right edge when the width is fixed, else right after the first; bottom-aligned.
        int x;
        if (this.fillWidth) {
            x = this.maxWidth - second.width;
        } else {
            x = first.width;
        }
        // Example: maxWidth 300, first child 200 by 40 and second child 80 by 24. A fixed width
        // gives x = 220, otherwise x = 200. In both cases y = 40 - 24 = 16.
        ChartUpdateScope.place(scope, second, x, first.height - second.height);
        return Unit.INSTANCE;
    }
}
