/*
 * Snap helper that keeps the ViewPager2 it was built for and leaves picking the snap view to the
 * inherited implementation.
 */
package app.pager.internal;

import android.view.View;

import androidx.recyclerview.widget.g1_2;
import androidx.recyclerview.widget.x1_2;
import androidx.viewpager2.widget.ViewPager2;

public final class PageSnapHelper extends g1_2 {

    public final ViewPager2 pager;

    public PageSnapHelper(ViewPager2 viewPager2) {
        this.pager = viewPager2;
    }

    @Override
    public final View findSnapView(x1_2 layoutManager) {
        Object state = this.pager.n.b;
        return super.findSnapView(layoutManager);
    }
}
