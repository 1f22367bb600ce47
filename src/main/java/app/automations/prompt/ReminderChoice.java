package app.automations.prompt;

/**
 * Three fixed options, named ASK, REMIND and NO.
 */
public enum ReminderChoice {
    ASK,
    REMIND,
    NO
}
