/*
 * LinearLayoutManager bound to one ViewPager2 that refuses child-requested scrolling. It describes
 * each item to accessibility as one cell along the pager's orientation and sizes the extra layout
 * area from the pager's offscreen page limit.
 */
package app.pager.internal;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f2_2;
import androidx.recyclerview.widget.l2_2;
import androidx.recyclerview.widget.x1_2;
import androidx.viewpager2.widget.ViewPager2;

import accessibility.NodeInfo;

import collection.CollectionItemInfo;

public final class PagerLayoutManager extends LinearLayoutManager {
    public final ViewPager2 pager;

    public PagerLayoutManager(ViewPager2 viewPager2) {
        super(1);
        this.pager = viewPager2;
    }

    @Override
    public final boolean requestChildRectangleOnScreen(RecyclerView recyclerView, View view, Rect rect, boolean z, boolean z2) {
        return false;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(f2_2 recycler, l2_2 state, NodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(recycler, state, info);
        this.pager.t.getClass();
    }

    @Override
    public final void onInitializeAccessibilityNodeInfoForItem(f2_2 recycler, l2_2 state, View view, NodeInfo info) {
        ViewPager2 viewPager2 = (ViewPager2) this.pager.t.d;
        // The value x1_2.K returns for the view goes on the axis of the orientation, and the other
        // index stays 0: in orientation 0 with K giving 2, the cell is row 0, column 2.
        int row;
        if (viewPager2.getOrientation() == 1) {
            viewPager2.g.getClass();
            row = x1_2.K(view);
        } else {
            row = 0;
        }
        int column = 0;
        if (viewPager2.getOrientation() == 0) {
            viewPager2.g.getClass();
            column = x1_2.K(view);
        }
        info.setCollectionItemInfo(CollectionItemInfo.obtain(false, row, 1, column, 1));
    }

    @Override
    public final boolean performAccessibilityAction(f2_2 recycler, l2_2 state, int i, Bundle bundle) {
        this.pager.t.getClass();
        return super.performAccessibilityAction(recycler, state, i, bundle);
    }

    @Override
    public final void calculateExtraLayoutSpace(l2_2 state, int[] iArr) {
        ViewPager2 viewPager2 = this.pager;
        int offscreenPageLimit = viewPager2.getOffscreenPageLimit();
        // -1 is ViewPager2's default offscreen limit, and in that case the base class decides the
        // extra space.
        if (offscreenPageLimit == -1) {
            super.calculateExtraLayoutSpace(state, iArr);
            return;
        }
        // Both sides get the same extra space: a page size of 1080 with a limit of 2 gives 2160
        // pixels before and after the visible area.
        int pageSize = viewPager2.getPageSize() * offscreenPageLimit;
        iArr[0] = pageSize;
        iArr[1] = pageSize;
    }
}
