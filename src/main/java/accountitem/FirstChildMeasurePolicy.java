/*
 * Measures every child with the same incoming constraints, then sizes the layout to the first
 * child's width and height and hands that child to a PlaceContentLambda; the stateless INSTANCE
 * can be shared.
 */
package accountitem;

import app.compose.layout.MeasurePolicy;
import app.compose.layout.MeasureResult;
import app.compose.layout.MeasureScope;
import app.compose.layout.Measurable;
import app.compose.layout.Placeable;
import app.ui.painter.PlaceContentLambda;
import collections.CollectionUtils;
import app.util.common.Constants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FirstChildMeasurePolicy implements MeasurePolicy {
    public static final FirstChildMeasurePolicy INSTANCE = new FirstChildMeasurePolicy();

    @Override
    public final MeasureResult measure(MeasureScope measureScope,
                                       List list, long constraints) {
        measureScope.getClass();
        // getClass acts as a null check, so a null scope or list throws before any measuring.
        list.getClass();
        Iterable iterable = list;
        // The list is presized from CollectionUtils' size lookup, falling back to 10.
        Collection destination = new ArrayList(
                CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            destination.add(((Measurable) it.next()).measure(constraints));
        }
        // get(0) throws on an empty list, so at least one child is required; later children are
        // measured but neither size the layout nor reach the placement lambda.
        Placeable placeable = (Placeable) ((List) destination).get(0);
        return measureScope.layout(placeable.width, placeable.height, Constants.alignments,
                new PlaceContentLambda(placeable, 2));
    }
}
