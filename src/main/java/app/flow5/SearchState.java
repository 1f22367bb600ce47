/*
 * Common base type for the idle, loading, empty, loaded and error search states.
 */
package app.flow5;

public abstract class SearchState {
}
