/*
 * Empty abstract base with no members or behavior of its own.
 */
package api.error;

public abstract class ApiFailure {
}
