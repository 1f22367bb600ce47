/*
 * The two selection modes, each given a wire name in SelectionModes.
 */
package app.selection;

public enum SelectionMode {
    INCLUDE,
    EXCLUDE
}
