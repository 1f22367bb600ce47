/*
 * Enumerates two placeholder kinds, Banner and EmptyState, in that ordinal order.
 */
package app.livechat.filter;

public enum ListPlaceholderType {
    Banner,
    EmptyState
}
