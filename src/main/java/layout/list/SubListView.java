/*
 * Read-only window onto a ListFragmentAction between offset and an exclusive end, without copying
 * elements. Reads are translated by offset, and sub-views of a view point straight at the backing
 * list.
 */
package layout.list;

import app.core.ComposeUiHelpers;

import java.util.List;

import kotlin.collections.AbstractList;

import persistent.ListFragmentAction;

public final class SubListView extends AbstractList {
    public final ListFragmentAction list;
    public final int offset;
    public final int size;

    /**
     * checkRangeBounds validates offset and toIndex against the backing list size before size is
     * derived.
     */
    public SubListView(ListFragmentAction list, int offset, int toIndex) {
        super(0);
        this.list = list;
        this.offset = offset;
        ComposeUiHelpers.checkRangeBounds(offset, toIndex, list.size());
        this.size = toIndex - offset;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against the window size, not the backing list size.
        ComposeUiHelpers.checkElementIndex(i, this.size);
        return this.list.get(this.offset + i);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final List subList(int i, int i2) {
        ComposeUiHelpers.checkRangeBounds(i, i2, this.size);
        // Offsets are summed rather than nesting views: on a view with offset 2, subList(1, 3)
        // becomes a view over backing indices 3 to 5.
        return new SubListView(this.list, this.offset + i, this.offset + i2);
    }
}
