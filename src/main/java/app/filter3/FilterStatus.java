/*
 * Status stored as text; statusToString depends on this constant order.
 */
package app.filter3;

public enum FilterStatus {
    ALL, OPEN, CLOSED
}
