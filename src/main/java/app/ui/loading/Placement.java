/*
 * Three placement choices, IN, OUT and OTHER, with no extra data.
 */
package app.ui.loading;

public enum Placement {
    IN,
    OUT,
    OTHER
}
