/*
 * Empty generic base type with no members, parameterized by S.
 */
package app.statemachine;

public abstract class Transition<S> {
}
