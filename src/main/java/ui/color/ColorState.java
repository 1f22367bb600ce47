/*
 * The three component states that the color resolvers switch on.
 */
package ui.color;

public enum ColorState {
    Enabled,
    Loading,
    Disabled;
}
