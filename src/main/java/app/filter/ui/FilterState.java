/*
 * Marker type with no members; NoFilter is one implementation.
 */
package app.filter.ui;

public interface FilterState {
}
