/*
 * Enum of three constants with an empty private constructor.
 */
package templates.emptystate;

public enum TemplatesEmptyReason {
    NO_DATA,
    EDUCATIONAL,
    NOTIFICATIONS;

    private TemplatesEmptyReason() {
    }
}
