/*
 * Adapts a lazy list state into layout queries: item count, last visible index, first visible
 * index and how many items fit across the viewport. Each call re-reads the state's current layout
 * info, so the answers follow the latest layout. getSpanCount returns 0 for an empty visible list
 * and at least 1 otherwise.
 */
package compose.lazy;

import app.compose.util.ComposeHelpers;
import app.flow2.Orientation;

import collections.ListUtils;

import java.util.Collection;
import java.util.List;

import lazylayout.LazyLayoutInfo;

public final class LazyListLayoutInfo implements LazyLayoutInfo {
    public final Analytics state;

    public LazyListLayoutInfo(Analytics state) {
        this.state = state;
    }

    @Override
    public final int getItemCount() {
        return this.state.getLayoutInfo().totalItems;
    }

    @Override
    public final int getLastVisibleIndex() {
        // Takes the smaller of the last valid index and the index of the last visible item, e.g.
        // 10 items with the last visible at 12 gives 9.
        return Math.min(this.getItemCount() - 1, ((ConnectedStatus)ListUtils.last((List)this.state.getLayoutInfo().items)).index);
    }

    @Override
    public final int getSpanCount() {
        Analytics analytics = this.state;
        if (((List)analytics.getLayoutInfo().items).isEmpty()) {
            return 0;
        }
        ConnectStateWithError layoutInfo = analytics.getLayoutInfo();
        // For vertical lists this uses the low 32 bits of the packed size, and for other
        // orientations the high 32 bits, so it always gets the main-axis length.
        int viewport = (int)(layoutInfo.orientation == Orientation.Vertical ? layoutInfo.getViewportSize() & 4294967295L : layoutInfo.getViewportSize() >> 32);
        int meanSpan = ComposeHelpers.computeMeanSpan(analytics.getLayoutInfo());
        // A mean of 0 would divide by zero, so it falls back to 1; e.g. a viewport of 1000 and a
        // mean of 300 gives 3, while a mean above 1000 gives 0 and also falls back to 1.
        if (meanSpan != 0) {
            int span = viewport / meanSpan;
            if (span >= 1) {
                return span;
            }
        }
        return 1;
    }

    @Override
    public final boolean hasItems() {
        return !((Collection)this.state.getLayoutInfo().items).isEmpty();
    }

    @Override
    public final int getFirstIndex() {
        // A negative first index from the state is clamped to 0.
        return Math.max(0, this.state.getFirstVisibleIndex());
    }
}
