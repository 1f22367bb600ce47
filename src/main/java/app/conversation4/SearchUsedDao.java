/*
 * Marker interface with no members, implemented by SearchUsedDaoImpl.
 */
package app.conversation4;

public interface SearchUsedDao {
}
