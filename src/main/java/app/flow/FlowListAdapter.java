/*
 * Adapter over flow rows that keeps one trailing LoadMoreItem for as long as state is anything
 * other than ViewUtilsImpl.DEFAULT.
 */
package app.flow;

import app.adapter.AdapterBinder;
import app.adapter.AdapterItem;

import app.pagination.ViewUtils2;
import app.pagination.ViewUtilsImpl;

import java.util.ArrayList;

public final class FlowListAdapter extends AdapterBinder {
    public ViewUtils2 state;

    public FlowListAdapter(AdapterItem[] interfaceArr) {
        super(interfaceArr);
    }

    /**
     * items and rows refer to the same list. Example: with previous null, a non-default state and
     * 5 rows, the LoadMoreItem is added at index 5; returning to DEFAULT later removes index 5.
     * Whenever state is non-default, the last row must be that LoadMoreItem.
     */
    public static void applyState(FlowListAdapter flowListAdapter, ViewUtils2 viewUtils2) {
        ArrayList items = flowListAdapter.items;
        ArrayList rows = flowListAdapter.items;
        ViewUtils2 previous = flowListAdapter.state;
        ViewUtilsImpl defaultState = ViewUtilsImpl.DEFAULT;
        boolean wasDefault = previous == null || previous.equals(defaultState);
        flowListAdapter.state = viewUtils2;
        boolean isDefault = viewUtils2.equals(defaultState);

        if (wasDefault != isDefault) {
            if (!wasDefault) {
                int last = rows.size() - 1;
                items.remove(last);
                flowListAdapter.notifyItemRemoved(last);
                return;
            }

            int size = rows.size();
            items.add(new LoadMoreItem(viewUtils2));
            flowListAdapter.notifyItemInserted(size);
            return;
        }

        // Both states are non-default at this point, so previous is not null; an equal new state
        // leaves the row untouched.
        if (!isDefault && !previous.equals(viewUtils2)) {
            int last = rows.size() - 1;
            items.set(last, new LoadMoreItem(viewUtils2));
            flowListAdapter.notifyItemChanged(last);
        }
    }
}
