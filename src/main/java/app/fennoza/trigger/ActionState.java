/*
 * Lists the three states of the trigger's action. Other code reads their ordinals, so the declared
 * order matters.
 */
package app.fennoza.trigger;

public enum ActionState {
    Enabled,
    Disabled,
    InProgress;

    ActionState() {}
}
