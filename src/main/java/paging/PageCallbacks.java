/*
 * Paging hooks with no-op defaults; canLoadMore and isRefreshing both default to false.
 */
package paging;

public interface PageCallbacks {

    default void onStart() {
    }

    default boolean canLoadMore() {
        return false;
    }

    default boolean isRefreshing() {
        return false;
    }

    default void onRefresh() {
    }
}
