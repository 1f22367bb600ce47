/*
 * Three thread states to filter on: all, open or closed.
 */
package app.conversation.filter;

public enum ThreadFilter {
    All, Open, Closed;
}
