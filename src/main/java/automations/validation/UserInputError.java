/*
 * The two ways a user input message's content can fail validation: blank content or content that
 * is too long.
 */
package automations.validation;

public enum UserInputError {
    CONTENT_EMPTY,
    CONTENT_TOO_LONG
}
