/*
 * EndlessScrollListener checks canLoadMore before each call to loadMore.
 */
package app.pagination;

public interface PagingCallback {
    boolean canLoadMore();

    void loadMore();
}
