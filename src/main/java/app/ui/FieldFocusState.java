/*
 * Text field focus: focused, or unfocused and split by whether the field is empty.
 */
package app.ui;

public enum FieldFocusState {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty
}
