/*
 * Measures lazy-list items on demand. For an index, it looks up the key and content type, measures
 * the placeables, and bundles them into one item object with the layout settings captured at
 * construction. Child constraints are computed once in the constructor. The measure scope also
 * serves as the measurer.
 */
package compose.lazy;

import java.util.List;

import filter.combinators.AlignmentVertical;
import filter.combinators.HorizontalAlignment;

import lazylayout.ChannelCollector;
import lazylayout.ConversationChannelUnknownCreator;
import lazylayout.SelectionState;

import unit.ChartOffsetUpdater;
import unit.ComposableUtils;
import unit.LayoutDirection;

public final class LazyMeasuredItemProvider implements SelectionState {
    public final boolean isVertical;
    public final ConversationChannelUnknownCreator measureScope;
    public final int itemCount;
    public final int spacing;
    public final HorizontalAlignment arrangement;
    public final AlignmentVertical crossAxisAlignment;
    public final boolean reverseLayout;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final long constraints;
    public final Analytics state;
    public final ChatState itemProvider;
    public final ConversationChannelUnknownCreator measurer;
    public final long childConstraints;

    public LazyMeasuredItemProvider(long containerConstraints, boolean isVertical, ChatState itemProvider, ConversationChannelUnknownCreator measureScope, int itemCount, int spacing, HorizontalAlignment arrangement, AlignmentVertical crossAxisAlignment, boolean reverseLayout, int beforeContentPadding, int afterContentPadding, long constraints, Analytics state) {
        this.isVertical = isVertical;
        this.measureScope = measureScope;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.arrangement = arrangement;
        this.crossAxisAlignment = crossAxisAlignment;
        this.reverseLayout = reverseLayout;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.constraints = constraints;
        this.state = state;
        this.itemProvider = itemProvider;
        // measurer and measureScope hold the same object; createItem uses both names.
        this.measurer = measureScope;
        // Vertical lists give children the container's maximum width and an unbounded second
        // limit; horizontal lists swap the roles, unbounded first and the container's maximum
        // height second. The trailing 5 is passed through as is.
        this.childConstraints = ChartOffsetUpdater.createConstraintsWithMask(isVertical ? ComposableUtils.maxWidth(containerConstraints) : Integer.MAX_VALUE, !isVertical ? ComposableUtils.maxHeight(containerConstraints) : Integer.MAX_VALUE, 5);
    }

    /**
     * Only index and minMainAxisOffset are used; the offset is passed on as the item constraints,
     * and indexInArray and lineIndex are ignored.
     */
    @Override
    public final ChannelCollector getMeasuredItem(int index, int indexInArray, int lineIndex, long minMainAxisOffset) {
        return this.createItem(index, minMainAxisOffset);
    }

    /**
     * The key and content type come from the item provider, and the placeables come from measuring
     * with itemConstraints, which is also stored on the result.
     */
    public final ConnectedStatus createItem(int index, long itemConstraints) {
        ChatState itemProvider = this.itemProvider;
        Object key = itemProvider.getKey(index);
        Object contentType = itemProvider.typeProvider.getType(index);
        List placeables = this.measurer.measure(index, itemConstraints);
        // The last item gets no trailing spacing, e.g. with 5 items and spacing 8, items 0 to 3
        // carry 8 and item 4 carries 0.
        int spacing = index == this.itemCount - 1 ? 0 : this.spacing;
        // The layout direction is read from the scope's density on every call rather than cached.
        LayoutDirection layoutDirection = this.measureScope.density.getLayoutDirection();
        androidx.compose.foundation.lazy.layout.c_2 stateItemProvider = this.state.itemProvider;
        boolean isVertical = this.isVertical;
        HorizontalAlignment arrangement = this.arrangement;
        AlignmentVertical crossAxisAlignment = this.crossAxisAlignment;
        boolean reverseLayout = this.reverseLayout;
        int beforeContentPadding = this.beforeContentPadding;
        int afterContentPadding = this.afterContentPadding;
        long constraints = this.constraints;

        return new ConnectedStatus(index, placeables, isVertical, arrangement, crossAxisAlignment, layoutDirection, reverseLayout, beforeContentPadding, afterContentPadding, spacing, constraints, key, contentType, stateItemProvider, itemConstraints);
    }
}
