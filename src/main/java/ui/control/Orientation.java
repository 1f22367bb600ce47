package ui.control;

/**
 * Two layout directions, VERTICAL and HORIZONTAL, with no other data.
 */
public enum Orientation {
    VERTICAL,
    HORIZONTAL;
}
