/*
 * Snap rules for a lazy list, read fresh from the state's layout info on each call. flingOffset
 * returns the fling distance minus one average visible item size. snapOffset measures every
 * visible non-placeholder item against its aligned position and keeps the nearest offset on each
 * side of zero. It then picks one side from the velocity's direction and its size compared with
 * FlingThreshold.
 */
package layout.snap;

import app.flow2.Orientation;

import compose.lazy.Analytics;
import compose.lazy.LazyItem;
import compose.lazy.LazyLayoutInfo;
import compose.lazy.LazyMeasuredItem;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lazyitem.ChannelCollector;

import unit.Density;

public final class ItemSnapper implements SnapProvider {
    public final Analytics state;
    public final Alignment alignment;

    public ItemSnapper(Analytics state, Alignment alignment) {
        this.state = state;
        this.alignment = alignment;
    }

    /**
     * The average is integer division of summed sizes: sizes 100 and 121 with f2 = -300 give 110
     * and a result of -190. A fling shorter than the average yields 0, and with no visible items
     * f2 comes back unchanged.
     */
    @Override
    public final float flingOffset(float f, float f2) {
        int i;
        float abs = Math.abs(f2);
        Object visibleItems = this.state.layoutInfo().visibleItems;
        if (((List) visibleItems).isEmpty()) {
            i = 0;
        } else {
            int size = ((List) visibleItems).size();
            Iterator it = ((Iterable) visibleItems).iterator();
            int i2 = 0;
            while (it.hasNext()) {
                i2 += ((LazyMeasuredItem) it.next()).size;
            }
            i = i2 / size;
        }
        float distance = abs - i;
        if (distance < 0.0f) {
            distance = 0.0f;
        }
        return Math.signum(f2) * distance;
    }

    @Override
    public final float snapOffset(float f) {
        Object list = this.state.layoutInfo().visibleItems;
        int size = ((Collection) list).size();
        // f2 collects the smallest non-negative distance and f3 the largest non-positive one; both
        // start infinite, so a side with no candidate stays infinite.
        float f2 = Float.POSITIVE_INFINITY;
        float f3 = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < size; i++) {
            LazyItem lazyItem = (LazyItem) ((List) list).get(i);
            ChannelCollector com = lazyItem instanceof ChannelCollector ? (ChannelCollector) lazyItem : null;
            // Placeholder ChannelCollector items are skipped; every other item must be a
            // LazyMeasuredItem for the cast below.
            if (com == null || !com.isPlaceholder()) {
                LazyLayoutInfo layoutInfo = this.state.layoutInfo();
                Orientation orientation = layoutInfo.orientation;
                long packedSize = layoutInfo.packedSize();
                // The viewport's main-axis length is the low 32 bits of packedSize for a vertical
                // layout and the high 32 bits otherwise.
                int i2 = (int) (orientation == Orientation.Vertical ? packedSize & 0xFFFFFFFFL : packedSize >> 32);
                int i3 = -this.state.layoutInfo().beforeContentPadding;
                int i4 = this.state.layoutInfo().afterContentPadding;
                LazyMeasuredItem lazyMeasuredItem = (LazyMeasuredItem) lazyItem;
                int i5 = this.state.layoutInfo().mainAxisSpacing;
                // With CENTER, a 100-pixel viewport and a 20-pixel item, the aligned position is
                // 40, so an item at offset 55 yields 15.
                float align = lazyMeasuredItem.offset - this.alignment.align(i2, lazyMeasuredItem.size, i3, i4);
                if (align <= 0.0f && align > f3) {
                    f3 = align;
                }
                if (align >= 0.0f && align < f2) {
                    f2 = align;
                }
            }
        }
        Density density = ((LazyLayoutInfo) this.state.measureState.getValue()).density;
        // 0: below the fling threshold, 1: forward fling, 2: backward fling
        int i6 = 0;
        // The threshold is converted to pixels with the layout's density before comparing.
        if (!(Math.abs(f) < density.toPx(FlingThreshold.value))) {
            if (f > 0.0f) {
                i6 = 1;
            } else {
                i6 = 2;
            }
        }
        // Below the threshold the smaller magnitude wins, with a tie going to f2. Forward flings
        // take f2 and backward flings take f3.
        if (i6 == 0) {
            if (Math.abs(f2) <= Math.abs(f3)) {
                f3 = f2;
            }
        } else if (i6 != 1) {
            if (i6 != 2) {
                f3 = 0.0f;
            }
        } else {
            f3 = f2;
        }
        // If the chosen side had no item, the infinite sentinel becomes 0, so no snap movement
        // happens.
        if (f3 == Float.POSITIVE_INFINITY || f3 == Float.NEGATIVE_INFINITY) {
            return 0.0f;
        }
        return f3;
    }
}
