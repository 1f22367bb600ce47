/*
 * Presents either a lazy list state (kind 0) or a pager (any other kind) through one scrolling
 * interface, casting source to the matching type in each method. It reports the main-axis viewport
 * length, a scroll position, a padding offset, a maximum scroll value and a direction pair. It
 * also runs a suspending scroll to an item. The scroll returns Unit when it completes and the
 * coroutine suspend marker when it suspends.
 */
package compose.lazy;

import app.coroutine.ActionSource;
import app.flow2.Orientation;
import app.flow2.ScrollSource;
import app.ui.util2.UiUtils;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lazylayout.ActivateFlowSaveCoroutine;
import lazylayout.ScrollContinuation;

import pager.ColorUtils;
import pager.PagerViewModel;

import scroll.ScrollDirection;

public final class ScrollAxisAdapter implements ActivateFlowSaveCoroutine {
    /**
     * 0 selects the list branches and any other value the pager branches, so source must be a
     * PagerViewModel whenever kind is not 0.
     */
    public final int kind;
    public final ScrollSource source;
    public final boolean reverseLayout;

    public ScrollAxisAdapter(ScrollSource source, boolean reverseLayout, int kind) {
        this.kind = kind;
        this.source = source;
        this.reverseLayout = reverseLayout;
    }

    @Override
    public final int getViewportSize() {
        // the packed viewport size holds the width in the high 32 bits and the height in the low 32 bits
        switch (kind) {
            case 0: {
                Analytics analytics = (Analytics)this.source;
                // Vertical layouts read the height and others the width, so the result is the
                // length along the scroll axis.
                return (int)(analytics.getLayoutInfo().orientation == Orientation.Vertical ? analytics.getLayoutInfo().getViewportSize() & 4294967295L : analytics.getLayoutInfo().getViewportSize() >> 32);
            }
            default: {
                PagerViewModel pagerViewModel = (PagerViewModel)this.source;
                return (int)(pagerViewModel.getLayoutInfo().orientation == Orientation.Vertical ? pagerViewModel.getLayoutInfo().getViewportSize() & 4294967295L : pagerViewModel.getLayoutInfo().getViewportSize() >> 32);
            }
        }
    }

    @Override
    public final float getScrollPosition() {
        switch (kind) {
            case 0: {
                Analytics analytics = (Analytics)this.source;
                // The position treats each item as 500 units long, e.g. first visible index 3 with
                // offset 40 gives 1540.
                return analytics.getFirstVisibleIndex() * 500 + analytics.getFirstVisibleOffset();
            }
            default:
                // The pager branch returns the value from UiUtils.packIntSize, converted to float.
                return UiUtils.packIntSize((PagerViewModel)this.source);
        }
    }

    @Override
    public final int getStartOffset() {
        switch (kind) {
            case 0:
                Analytics analytics = (Analytics)this.source;
                // The result is end padding minus start padding, e.g. start 16 and end 24 gives 8.
                return -analytics.getLayoutInfo().startPadding + analytics.getLayoutInfo().endPadding;
            default: {
                PagerViewModel pagerViewModel = (PagerViewModel)this.source;
                return -pagerViewModel.getLayoutInfo().startPadding + pagerViewModel.getLayoutInfo().endPadding;
            }
        }
    }

    @Override
    public final float getMaxScroll() {
        switch (kind) {
            case 0: {
                Analytics analytics = (Analytics)this.source;
                // Uses the same 500-per-item estimate as the scroll position, then adds 100 when
                // the list is reversed, e.g. index 2 with offset 10 gives 1010, or 1110 reversed.
                float f = (float)(analytics.getFirstVisibleIndex() * 500 + analytics.getFirstVisibleOffset());
                if (analytics.isReverseLayout()) {
                    f += 100.0f;
                }
                return f;
            }
            default: {
                PagerViewModel pagerViewModel = (PagerViewModel)this.source;
                return ColorUtils.pageOffset(pagerViewModel.getLayoutInfo(), pagerViewModel.getCurrentPage());
            }
        }
    }

    @Override
    public final ScrollDirection getScrollDirection() {
        switch (kind) {
            case 0:
                // The list pair is fixed at (1, -1) and flips to (-1, 1) when reverseLayout is
                // set; the pager pair puts the current page in one slot and 1 in the other,
                // swapped by reverseLayout.
                return this.reverseLayout ? new ScrollDirection(-1, 1) : new ScrollDirection(1, -1);
            default: {
                PagerViewModel pagerViewModel = (PagerViewModel)this.source;
                return this.reverseLayout ? new ScrollDirection(pagerViewModel.getCurrentPage(), 1) : new ScrollDirection(1, pagerViewModel.getCurrentPage());
            }
        }
    }

    @Override
    public final Object scrollToItem(int index, ScrollContinuation continuation) {
        switch (kind) {
            case 0: {
                Object o = Analytics.scrollToItem((Analytics)this.source, index, continuation);
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit = Unit.a;
                // The suspend marker is passed back unchanged so the caller suspends; any other
                // outcome becomes Unit.
                return o != singletons ? unit : o;
            }
            default: {
                PagerViewModel pagerViewModel = (PagerViewModel)this.source;
                // getClass() throws if the pager is null, before any scroll request is built.
                pagerViewModel.getClass();
                ScrollContinuation scrollRequestState = new ScrollContinuation(pagerViewModel, index, null, 1);
                // Scrolls with the default action source, running a request built from the pager
                // and the target index.
                Object o2 = pagerViewModel.scroll(ActionSource.Default, scrollRequestState, continuation);
                Unit unit2 = Unit.a;
                CoroutineSingletons singletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (o2 != singletons2) {
                    o2 = unit2;
                }
                // Together with the previous step, this returns the suspend marker if the scroll
                // suspended and Unit otherwise.
                return o2 == singletons2 ? o2 : unit2;
            }
        }
    }
}
