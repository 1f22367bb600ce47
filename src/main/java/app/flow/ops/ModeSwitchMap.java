/*
 * Empty abstract base with no members; subclasses share only the type.
 */
package app.flow.ops;

public abstract class ModeSwitchMap {
}
