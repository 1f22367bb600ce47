/*
 * Snap rules for a pager driven by PagerViewModel, reading its layout info on every call.
 * flingOffset counts whole pages from the current page and bounds the target to a neighbouring
 * page. snapOffset finds the nearest aligned page offset on each side and pins the bounds to zero
 * at the scroll limits. It then returns whichever value snapCallback picks, with infinities mapped
 * to 0.
 */
package layout.snap;

import app.callbacks.ComposeState;

import app.connection.ComposeSupport;

import app.coroutine.SnapCallback;

import app.flow2.Orientation;

import java.util.Collection;
import java.util.List;

import kotlin.ranges.RangesKt;

import pager.ConnectInstagramMultiAccountViewModelFactory;
import pager.PageItem;
import pager.PageMeasurement;
import pager.PagerLayoutInfo;
import pager.PagerViewModel;

import util.ComposableUtils;

public final class PageSnapper implements SnapProvider {
    public final PagerViewModel state;
    public final SnapCallback snapCallback;

    /**
     * The third constructor argument is not stored.
     */
    public PageSnapper(PagerViewModel state, SnapCallback snapCallback, ConnectInstagramMultiAccountViewModelFactory connectInstagramMultiAccountViewModelFactory) {
        this.state = state;
        this.snapCallback = snapCallback;
    }

    @Override
    public final float flingOffset(float f, float f2) {
        PagerViewModel pagerViewModel = this.state;
        int pageSpacing = pagerViewModel.pageSpacing();
        ComposeState layoutState = pagerViewModel.layoutState;
        // The stride is one page plus spacing; a zero stride returns 0 before any division.
        int pageSize2 = ((PagerLayoutInfo) layoutState.getValue()).pageSize + pageSpacing;
        if (pageSize2 == 0) {
            return 0.0f;
        }
        int i = pagerViewModel.currentPage;
        // A negative f moves the start page one forward before f2's page count is added.
        if (f < 0.0f) {
            i++;
        }
        // f2 over the stride, truncated toward zero, gives whole pages.
        int target = (int) (f2 / pageSize2) + i;
        int lastIndex = pagerViewModel.lastIndex();
        int clamped = RangesKt.coerceIn(target, 0, lastIndex);
        pagerViewModel.pageSpacing();
        int pageSize = ((PagerLayoutInfo) layoutState.getValue()).pageSize;
        long lower = (long) i - 1L;
        long upper = (long) i + 1L;
        // The target is then held to one page either side of the start, using long bounds so i + 1
        // cannot overflow.
        int bounded = RangesKt.coerceIn(clamped, (int) (lower < 0L ? 0L : lower), (int) (upper > 2147483647L ? 2147483647L : upper));
        // With stride 320, currentPage 2, f = 500 and f2 = 1000, the target is 2 + 3 = 5 and is
        // bounded to 3, giving |1 × 320| − 320 = 0, so the method returns 0.
        int distance = Math.abs((RangesKt.coerceIn(bounded, 0, pagerViewModel.lastIndex()) - i) * pageSize2) - pageSize2;
        int offset = 0;
        if (distance >= 0) {
            offset = distance;
        }
        // A zero offset is returned without applying the sign of f.
        if (offset == 0) {
            return offset;
        }
        return Math.signum(f) * offset;
    }

    @Override
    public final float snapOffset(float f) {
        PagerViewModel pagerViewModel = this.state;
        Alignment alignment = pagerViewModel.layoutInfo().alignment;
        List pages = pagerViewModel.layoutInfo().pages;
        int size = ((Collection) pages).size();
        // f3 keeps the largest non-positive distance to an aligned page and f4 the smallest
        // non-negative one; align uses the shared itemSize for every page.
        float f3 = Float.NEGATIVE_INFINITY;
        float f4 = Float.POSITIVE_INFINITY;
        for (int i = 0; i < size; i++) {
            PageItem pageItem = (PageItem) pages.get(i);
            PagerLayoutInfo layoutInfo = pagerViewModel.layoutInfo();
            int mainAxisSize = (int) (layoutInfo.orientation == Orientation.Vertical ? (layoutInfo.packedSize() & 4294967295L) : (layoutInfo.packedSize() >> 32));
            int beforeContentPadding = -pagerViewModel.layoutInfo().beforeContentPadding;
            int afterContentPadding = pagerViewModel.layoutInfo().afterContentPadding;
            int itemSize = pagerViewModel.layoutInfo().itemSize;
            int offset = ((PageMeasurement) pageItem).offset;
            pagerViewModel.lastIndex();
            float align = offset - alignment.align(mainAxisSize, itemSize, beforeContentPadding, afterContentPadding);
            if (align <= 0.0f && align > f3) {
                f3 = align;
            }
            if (align >= 0.0f && align < f4) {
                f4 = align;
            }
        }
        // A side without candidates borrows the other side's value, so both stay infinite only
        // when no pages are visible.
        if (f3 == Float.NEGATIVE_INFINITY) {
            f3 = f4;
        }
        if (f4 == Float.POSITIVE_INFINITY) {
            f4 = f3;
        }
        // When backward scrolling is impossible, f4 is zeroed, and f3 is zeroed too if isAtStart
        // holds for this velocity.
        if (!pagerViewModel.canScrollBackward()) {
            if (ComposeSupport.isAtStart(pagerViewModel, f)) {
                f3 = 0.0f;
                f4 = 0.0f;
            } else {
                f4 = 0.0f;
            }
        }
        // When forward scrolling is impossible, f3 is zeroed, and f4 is zeroed too unless
        // isAtStart holds.
        if (!pagerViewModel.canScrollForward()) {
            boolean atStart = ComposeSupport.isAtStart(pagerViewModel, f);
            f3 = 0.0f;
            if (!atStart) {
                f4 = 0.0f;
            }
        }
        // snapCallback receives velocity, lower bound and upper bound; a result other than those
        // or 0 is only logged, not replaced.
        float floatValue = ((Number) this.snapCallback.invoke(Float.valueOf(f), Float.valueOf(f3), Float.valueOf(f4))).floatValue();
        if (floatValue != f3 && floatValue != f4 && floatValue != 0.0f) {
            ComposableUtils.log("Final Snapping Offset Should Be one of " + f3 + ", " + f4 + " or 0.0");
        }
        // Infinite choices, left when no pages were visible, become 0.
        if (floatValue == Float.POSITIVE_INFINITY || floatValue == Float.NEGATIVE_INFINITY) {
            return 0.0f;
        }
        return floatValue;
    }
}
