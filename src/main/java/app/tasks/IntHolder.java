/*
 * Mutable box around one int that callers read and write directly through its public field.
 */
package app.tasks;

public final class IntHolder {
    public int value;
}
