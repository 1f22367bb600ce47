/*
 * Measures children for three layouts chosen by type. Types 0 and 1 stack up to two children,
 * measuring each with the incoming constraints and handing placement to ChildPlacer, which runs
 * the same logic for both. Any other type fills the constraints and arranges children on a circle.
 * Children whose role is neither Selector nor InnerCircle are measured first as accents, then the
 * first Selector and the first InnerCircle. All of them go to CirclePlacer with a radius and the
 * angle between accents.
 */
package app.ui.loading;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionUtils;
import app.collections.Constants;
import collections.ListUtils;
import app.compose.layout.Measurable;
import app.compose.layout.MeasurePolicy;
import app.compose.layout.MeasureResult;
import app.compose.layout.MeasureScope;
import app.compose.layout.Placeable;
import app.compose.unit.ConstraintUtils;
import app.ui.lambdas.CirclePlacer;
import app.ui.lambdas.CircleRole;
import app.validation.Preconditions;

public final class LayoutMeasurePolicy implements MeasurePolicy {

    public final int type;

    /**
     * Spacing handed to ChildPlacer for types 0 and 1; for other types, the fraction of minSize
     * used as the circle radius.
     */
    public final float value;

    public LayoutMeasurePolicy(float value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        switch (this.type) {
            case 0: {
                // More than two children fail the requirement; if require returns, null is the
                // result.
                if (!(measurables.size() <= 2)) {
                    Preconditions.require("Content should have the only child. Use layout to scope multiple composables if needed");
                    return null;
                }
                ArrayList placeables = new ArrayList(CollectionUtils.collectionSizeOrDefault(measurables, 10));
                for (Object element : measurables) {
                    placeables.add(((Measurable) element).measure(constraints));
                }
                Placeable primary = (Placeable) ListUtils.getOrNull(0, placeables);
                Placeable secondary = (Placeable) ListUtils.getOrNull(1, placeables);
                // Width is the wider child's width. Height adds the secondary's height minus
                // toPx(8): heights 100 and 40 with toPx(8) = 16 give 124, which matches where
                // ChildPlacer puts the secondary's bottom.
                int maxWidth = Integer.max(primary != null ? primary.width : 0, secondary != null ? secondary.width : 0);
                int totalHeight = (primary != null ? primary.height : 0) + (secondary != null ? secondary.height - (int) scope.toPx(8) : 0);
                return scope.layout(maxWidth, totalHeight, Constants.EMPTY_ALIGNMENT_LINES, new ChildPlacer(primary, secondary, scope, this.value, 0));
            }
            // Same as case 0 apart from the type given to ChildPlacer.
            case 1: {
                if (!(measurables.size() <= 2)) {
                    Preconditions.require("Content should have the only child. Use layout to scope multiple composables if needed");
                    return null;
                }
                ArrayList placeables = new ArrayList(CollectionUtils.collectionSizeOrDefault(measurables, 10));
                for (Object element : measurables) {
                    placeables.add(((Measurable) element).measure(constraints));
                }
                Placeable primary = (Placeable) ListUtils.getOrNull(0, placeables);
                Placeable secondary = (Placeable) ListUtils.getOrNull(1, placeables);
                int maxWidth = Integer.max(primary != null ? primary.width : 0, secondary != null ? secondary.width : 0);
                int totalHeight = (primary != null ? primary.height : 0) + (secondary != null ? secondary.height - (int) scope.toPx(8) : 0);
                return scope.layout(maxWidth, totalHeight, Constants.EMPTY_ALIGNMENT_LINES, new ChildPlacer(primary, secondary, scope, this.value, 1));
            }
            default: {
                // Accent children are spread around a circle; the selector and the inner circle are measured apart.
                float radius = ConstraintUtils.minSize(constraints) * this.value;
                long childConstraints = ConstraintUtils.withInsets(constraints, 0, 0, 0, 0, 10);
                ArrayList accentMeasurables = new ArrayList(measurables.size());
                int size = measurables.size();
                // Accents keep the order of measurables; each child's role is read through a_2.a.
                for (int i = 0; i < size; i++) {
                    Object element = measurables.get(i);
                    Measurable measurable = (Measurable) element;
                    if (androidx.compose.ui.layout.a_2.a(measurable) != CircleRole.Selector
                            && androidx.compose.ui.layout.a_2.a(measurable) != CircleRole.InnerCircle) {
                        accentMeasurables.add(element);
                    }
                }
                ArrayList accentPlaceables = new ArrayList(accentMeasurables.size());
                int accentCount = accentMeasurables.size();
                for (int i = 0; i < accentCount; i++) {
                    accentPlaceables.add(((Measurable) accentMeasurables.get(i)).measure(childConstraints));
                }
                Measurable selectorMeasurable = null;
                // Only the first Selector is used; any later one is neither an accent nor
                // measured, so it is not passed on.
                for (int i = 0; i < size; i++) {
                    Measurable candidate = (Measurable) measurables.get(i);
                    if (androidx.compose.ui.layout.a_2.a(candidate) == CircleRole.Selector) {
                        selectorMeasurable = candidate;
                        break;
                    }
                }
                Measurable innerCircleMeasurable = null;
                for (int i = 0; i < size; i++) {
                    Measurable candidate = (Measurable) measurables.get(i);
                    if (androidx.compose.ui.layout.a_2.a(candidate) == CircleRole.InnerCircle) {
                        innerCircleMeasurable = candidate;
                        break;
                    }
                }
                // 6.2831855f is 2π, so four accents sit about 1.5708 radians apart; with no
                // accents the float division yields Infinity instead of throwing.
                float slice = 6.2831855f / accentPlaceables.size();
                // Selector and inner circle are measured after the accents with the same child
                // constraints, and stay null when absent.
                Placeable selectorPlaceable = selectorMeasurable != null ? selectorMeasurable.measure(childConstraints) : null;
                Placeable innerPlaceable = innerCircleMeasurable != null ? innerCircleMeasurable.measure(childConstraints) : null;
                // The layout takes the maximum width and height of the incoming constraints,
                // whatever the children measured.
                return scope.layout(ConstraintUtils.maxWidthOf(constraints), ConstraintUtils.maxHeightOf(constraints), Constants.EMPTY_ALIGNMENT_LINES, new CirclePlacer(selectorPlaceable, accentPlaceables, innerPlaceable, constraints, radius, slice));
            }
        }
    }
}
