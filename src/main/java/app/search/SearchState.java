/*
 * Base type for the idle, error and data states of a message search.
 */
package app.search;

public abstract class SearchState {

}
