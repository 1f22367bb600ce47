/*
 * A row measure policy whose children overlap. Each child is measured with the incoming
 * constraints. The row width is the sum of the child widths minus one spacing per adjacent pair,
 * and the height is that of the tallest child. Placement is handed to ListReorderAction along with
 * the reversed flag, width, placeables and pixel spacing.
 */
package app.compose5;

import app.compose.layout.MeasurePolicy;
import app.compose.layout.MeasureResult;
import app.compose.layout.MeasureScope;
import app.compose.layout.Measurable;
import app.compose.layout.Placeable;

import app.collections.CollectionUtils;
import app.collections.Constants;

import app.failures.ErrorReporter2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RowMeasurePolicy implements MeasurePolicy {
    public final float spacing;
    public final boolean reversed;

    public RowMeasurePolicy(float spacing, boolean reversed) {
        this.spacing = spacing;
        this.reversed = reversed;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        scope.getClass();
        measurables.getClass();

        Iterable iterable = (Iterable) measurables;
        // The initial capacity is the list's size, or 10 when the iterable's size is unknown.
        ArrayList placeables = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (Object o : iterable) {
            placeables.add(((Measurable) o).measure(constraints));
        }

        // The spacing is converted to pixels and truncated toward zero, so 10.7 px becomes 10.
        int intSpacing = (int) scope.toPx(spacing);
        // neighbouring items overlap by intSpacing
        int totalWidth = 0;
        for (Placeable placeable : (ArrayList<Placeable>) placeables) {
            totalWidth += placeable.width - intSpacing;
        }
        // Adding one spacing back leaves n-1 overlaps. For widths 40, 40 and 40 with spacing 10,
        // the result is 3*(40-10)+10 = 100; a single child of width 40 gives 40.
        totalWidth += intSpacing;

        int maxHeight;
        Iterator iterator = placeables.iterator();
        if (iterator.hasNext()) {
            maxHeight = ((Placeable) iterator.next()).height;
            while (iterator.hasNext()) {
                int height = ((Placeable) iterator.next()).height;
                if (maxHeight < height) {
                    maxHeight = height;
                }
            }
        } else {
            // An empty list lays out an empty row; reportEmpty() always throws, so it is not called.
            maxHeight = 0;
            totalWidth = 0;
        }

        // No alignment lines are reported; ListReorderAction receives the spacing so it can
        // position the children.
        ListReorderAction layout = new ListReorderAction(reversed, totalWidth, placeables, intSpacing);
        return scope.layout(totalWidth, maxHeight, Constants.EMPTY_MAP, layout);
    }
}
