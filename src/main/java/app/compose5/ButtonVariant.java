/*
 * Names the two button styles, PRIMARY and SECONDARY.
 */
package app.compose5;

public enum ButtonVariant {
    PRIMARY,
    SECONDARY
}
