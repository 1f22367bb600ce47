/*
 * Three answers, in declared order: YES, REMIND, NO.
 */
package app.flow.ops;

public enum ReminderChoice {
    YES, REMIND, NO,
}
