/*
 * Two sizing modes, FILL and HUG, with no fields or behaviour.
 */
package app.ui.sizing;

public enum SizeMode {
    FILL,
    HUG;
}
