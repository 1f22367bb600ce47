/*
 * How a plan option relates to the user's choice and current plan.
 */
package app.paywall;

public enum SelectionState {
    Selected,
    Current,
    NotSelected,
}
