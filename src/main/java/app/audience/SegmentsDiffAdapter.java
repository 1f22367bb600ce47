/*
 * Adapter binder whose list ends with one PagingLoaderItem whenever the paging state is not idle;
 * updateState keeps that trailing item in step with each new state.
 */
package app.audience;

import adapter.AdapterBinder;
import adapter.AdapterItem;
import app.ui.banner.InfoBannerVs;
import app.loadmore.PagingLoaderItem;
import pagination.IdleState;
import pagination.PagingState;

import java.util.ArrayList;

public final class SegmentsDiffAdapter extends AdapterBinder {
    public PagingState state;
    public InfoBannerVs selectionListener;

    // Adds, removes or replaces the trailing paging item when the paging state changes.
    public static void updateState(SegmentsDiffAdapter segmentsDiffAdapter, PagingState newState) {
        ArrayList arrayList = segmentsDiffAdapter.items;
        ArrayList arrayList2 = segmentsDiffAdapter.items;
        PagingState oldState = segmentsDiffAdapter.state;
        // state must be set before the first call, or getClass throws.
        oldState.getClass();
        IdleState idle = IdleState.INSTANCE;
        boolean equals = oldState.equals(idle);
        segmentsDiffAdapter.state = newState;
        boolean equals2 = newState.equals(idle);
        // Example with 10 items: idle to loading inserts at index 10, loading to error replaces
        // index 10, and error to idle removes index 10; idle to idle, or a state equal to the old
        // one, changes nothing.
        if (!equals != !equals2) {
            if (!equals) {
                int size = arrayList2.size() - 1;
                arrayList.remove(size);
                segmentsDiffAdapter.notifyItemRemoved(size);
                return;
            }
            int size2 = arrayList2.size();
            arrayList.add(new PagingLoaderItem(newState));
            segmentsDiffAdapter.notifyItemInserted(size2);
        } else if (!equals2 && !oldState.equals(newState)) {
            int size3 = arrayList2.size() - 1;
            arrayList.set(size3, new PagingLoaderItem(newState));
            segmentsDiffAdapter.notifyItemChanged(size3);
        }
    }

    public SegmentsDiffAdapter(AdapterItem[] adapterItems) {
        super(adapterItems);
    }
}
