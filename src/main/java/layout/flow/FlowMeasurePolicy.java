/*
 * Measures and places children for two layouts picked by `type`. Type 0 uses the first two
 * children and picks one of the three LinePlacement cases. The choice depends on their measured
 * widths, the maximum width and a number read from the MutableState held in value. Placing the
 * children is then handed to PlaceBoundsAction or PlaceChildrenAction. Any other type takes the
 * full maximum width and height and passes the children to a LazyItemsOwner.
 */
package layout.flow;

import androidx.compose.runtime.MutableState;

import app.collections.CollectionUtils;
import app.collections.Constants;

import app.compose.layout.Measurable;
import app.compose.layout.MeasurePolicy;
import app.compose.layout.MeasureResult;
import app.compose.layout.MeasureScope;
import app.compose.layout.Placeable;

import app.coroutines4.LazyItemsOwner;

import app.errors.ErrorReporter2;

import app.geometry.Constraints;

import java.util.ArrayList;
import java.util.List;

public final class FlowMeasurePolicy implements MeasurePolicy {
    public final int type;
    public final Object value;

    public FlowMeasurePolicy(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List list, long constraints) {
        switch (this.type) {
            case 0: {
                scope.getClass();
                list.getClass();
                int maxWidth = Constraints.getMaxWidth(constraints);
                // The width counts as fixed when min and max width are equal. In that case the
                // RIGHT layout spans the full width and the second child is pushed to the right
                // edge.
                boolean fixedWidth = Constraints.getMinWidth(constraints) == maxWidth;
                Iterable iterable = (Iterable) list;
                ArrayList placeables = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                // Every child is measured, but only the first two are placed. With fewer than two
                // children, get(1) throws.
                for (Measurable measurable : (Iterable<Measurable>) iterable) {
                    placeables.add(measurable.measure(Constraints.copy(constraints, 0, 0, 0, 0, 14)));
                }
                Placeable first = (Placeable) placeables.get(0);
                Placeable second = (Placeable) placeables.get(1);
                // The second child sits beside the first, after the first's last line, or below it.
                LinePlacement placement;
                // Example with maxWidth 300 and a second child 80 wide. A first child 200 wide
                // gives 280 < 300, so RIGHT. A first child 250 wide with a stored value of 150
                // gives 230 <= 300, so LAST_LINE. The same first child with a stored value of 250
                // gives 330, so BOTTOM_RIGHT.
                if (first.width + second.width < maxWidth) {
                    placement = LinePlacement.RIGHT;
                } else if (((Number) ((MutableState) this.value).getValue()).floatValue() + second.width <= maxWidth) {
                    placement = LinePlacement.LAST_LINE;
                } else {
                    placement = LinePlacement.BOTTOM_RIGHT;
                }
                Constants empty = Constants.INSTANCE;
                MeasureResult result;
                // The switch matches on ordinal, so the case numbers follow LinePlacement's
                // declaration order RIGHT, BOTTOM_RIGHT, LAST_LINE. Reordering that enum would
                // swap these behaviors.
                switch (placement.ordinal()) {
                    case 0:
                        // RIGHT: the width is either the full max width or the two widths summed,
                        // and the height is the taller child's.
                        result = scope.layout(fixedWidth ? maxWidth : first.width + second.width, Integer.max(first.height, second.height), empty, new PlaceBoundsAction(first, second, fixedWidth, maxWidth));
                        break;
                    case 1:
                        // BOTTOM_RIGHT: the layout keeps the first child's width and stacks the
                        // two heights, leaving room for the second child below.
                        result = scope.layout(first.width, first.height + second.height, empty, new PlaceChildrenAction(first, second, 1));
                        break;
                    case 2:
                        // LAST_LINE: the layout keeps the first child's size, and the second child
                        // is placed inside those bounds.
                        result = scope.layout(first.width, first.height, empty, new PlaceChildrenAction(first, second, 0));
                        break;
                    default:
                        ErrorReporter2.unreachable();
                        result = null;
                }
                return result;
            }
            default: {
                int maxWidth = Constraints.getMaxWidth(constraints);
                int height = Constraints.getMaxHeight(constraints);
                // The layout claims the full maximum width and height of the constraints.
                LazyItemsOwner lazyItemsOwner = new LazyItemsOwner(8, list, this);
                return scope.layout(maxWidth, height, Constants.INSTANCE, lazyItemsOwner);
            }
        }
    }
}
