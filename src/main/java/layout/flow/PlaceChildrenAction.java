/*
 * Places the first child at the origin and the second right-aligned to it. Type 0, used for
 * LAST_LINE, puts the second at the bottom inside the first child's bounds. Any other type,
 * created with 1 for BOTTOM_RIGHT, puts the second just below the first.
 */
package layout.flow;

import app.compose.layout.ChartUpdateScope;
import app.compose.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceChildrenAction implements Function1 {
    public final int type;
    public final Placeable first;
    public final Placeable second;

    public PlaceChildrenAction(Placeable placeable, Placeable placeable1, int i) {
        this.type = i;
        this.first = placeable;
        this.second = placeable1;
    }

    @Override
    public final Object invoke(Object p0) {
        int type = this.type;
        ChartUpdateScope scope = (ChartUpdateScope) p0;
        switch (type) {
            case 0: {
                scope.getClass();
                Placeable first = this.first;
                ChartUpdateScope.place(scope, first, 0, 0);
                Placeable second = this.second;
                // Example: first child 250 by 60, second 80 by 20. The second lands at (170, 40),
                // overlapping the lower right of the first.
                ChartUpdateScope.place(scope, second, first.width - second.width, first.height - second.height);
                break;
            }
            default: {
                scope.getClass();
                Placeable first = this.first;
                ChartUpdateScope.place(scope, first, 0, 0);
                Placeable second = this.second;
                // With the same sizes, the second lands at (170, 60). This fits because
                // FlowMeasurePolicy sizes this layout to the sum of both heights.
                ChartUpdateScope.place(scope, second, first.width - second.width, first.height);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
