/*
 * Scroll listener for a RecyclerView with a LinearLayoutManager that asks a PagingCallback for
 * more items as the end of the list nears. Each scroll event compares the adapter's item count
 * with the last visible position. A request is made only while enabled, when not already loading,
 * and when canLoadMore allows it.
 */
package app.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final PagingCallback callback;
    public boolean enabled;
    /**
     * Set to true just before loadMore and never cleared here, so no further request is made until
     * something sets it back to false.
     */
    public boolean loading;

    public EndlessScrollListener(PagingCallback pagingCallback) {
        this.callback = pagingCallback;
        this.enabled = true;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        recyclerView.getClass();
        if (this.enabled) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            layoutManager.getClass();
            // Any other layout manager type fails this cast with ClassCastException.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int position = linearLayoutManager.findLastVisibleItemPosition();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter == null) {
                return;
            }
            // Ask for the next page once ten or fewer items remain past the position.
            if (adapter.getItemCount() - position <= 10 && !this.loading) {
                // With 50 items and last visible position 40 the gap is 10 and a page is
                // requested; at position 39 the gap is 11 and nothing happens.
                PagingCallback pagingCallback = this.callback;
                if (pagingCallback.canLoadMore()) {
                    this.loading = true;
                    pagingCallback.loadMore();
                }
            }
            linearLayoutManager.findFirstVisibleItemPosition();
        }
    }
}
