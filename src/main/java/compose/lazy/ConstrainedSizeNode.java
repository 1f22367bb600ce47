/*
 * Layout node that can pin its single child to a width and height taken from observable state
 * values multiplied by scale. Where no size is given, it passes the incoming constraints through.
 * It measures the child with the resulting constraints and reports the child's own measured size.
 */
package compose.lazy;

import app.callbacks.ComposeState;
import app.compose.layout.AudienceViewModel;
import app.compose.layout.ListFactoryDependencies;
import app.compose.layout.MeasureScope;
import app.compose.layout.Placeable;
import app.database.ConnectFormState;

import collections.Constants;

import filter.combinators.NodeLink;

import spacing.EmailCreator;

import unit.ChartOffsetUpdater;
import unit.ComposableUtils;

public final class ConstrainedSizeNode extends NodeLink implements ConnectFormState {
    public float scale;
    public ComposeState widthConstraint;
    public ComposeState heightConstraint;

    @Override
    public final ListFactoryDependencies measure(MeasureScope measureScope, AudienceViewModel measurable, long constraints) {
        ComposeState widthState = this.widthConstraint;
        int w = Integer.MAX_VALUE;
        // Integer.MAX_VALUE marks that no width is given, either because the state is null or
        // because it holds MAX_VALUE; otherwise the value is scaled and rounded, e.g. 40 with
        // scale 2.5 gives 100.
        int minWidth = (widthState == null || ((Number)widthState.getValue()).intValue() == Integer.MAX_VALUE) ? Integer.MAX_VALUE : Math.round(((Number)widthState.getValue()).floatValue() * this.scale);
        ComposeState heightState = this.heightConstraint;
        int minHeight = (heightState == null || ((Number)heightState.getValue()).intValue() == Integer.MAX_VALUE) ? Integer.MAX_VALUE : Math.round(((Number)heightState.getValue()).floatValue() * this.scale);
        // A given size becomes both the minimum and the maximum, so the child is forced to exactly
        // that size; without one, the incoming minimum and maximum are kept.
        int constrainedMinWidth = minWidth != Integer.MAX_VALUE ? minWidth : ComposableUtils.minWidth(constraints);
        int constrainedMinHeight = minHeight != Integer.MAX_VALUE ? minHeight : ComposableUtils.minHeight(constraints);
        if (minWidth == Integer.MAX_VALUE) {
            w = ComposableUtils.maxWidth(constraints);
        } else {
            w = minWidth;
        }
        int h = minHeight == Integer.MAX_VALUE ? ComposableUtils.maxHeight(constraints) : minHeight;
        Placeable placeable = measurable.measure(ChartOffsetUpdater.createConstraints(constrainedMinWidth, w, constrainedMinHeight, h));
        int x = placeable.width;
        int y = placeable.height;
        EmailCreator placement = new EmailCreator(placeable, 5);
        // The reported size is the child's measured size rather than the computed bounds, and no
        // alignment lines are reported.
        return measureScope.layout(x, y, Constants.EMPTY_MAP, placement);
    }
}
