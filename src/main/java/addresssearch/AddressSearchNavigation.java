/*
 * Declares an empty interface that has no methods or constants.
 */
package addresssearch;

public interface AddressSearchNavigation {
}
