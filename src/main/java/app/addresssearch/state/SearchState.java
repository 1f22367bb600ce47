/*
 * Empty root type for address search states; IdleState and LocatedState extend it directly.
 */
package app.addresssearch.state;

public abstract class SearchState {

}
