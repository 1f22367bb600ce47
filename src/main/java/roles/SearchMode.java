/*
 * Three display modes: the plain list, search history and active search.
 */
package roles;

public enum SearchMode {
    LIST,
    SEARCH_HISTORY,
    SEARCH
}
