/*
 * Three fixed sentinel search states with no data. The class does not override equals, so each
 * instance compares equal only to itself.
 */
package app.search;

public final class SearchIdleState extends SearchState {
    public static final SearchIdleState EMPTY;
    public static final SearchIdleState IDLE;
    public static final SearchIdleState LOADING;

    static {
        LOADING = new SearchIdleState();
        EMPTY = new SearchIdleState();
        IDLE = new SearchIdleState();
    }
}
