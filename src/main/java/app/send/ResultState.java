/*
 * Declares an abstract base with no members, used only as a common type.
 */
package app.send;

public abstract class ResultState {

}
