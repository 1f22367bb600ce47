/*
 * Plain enum of three feature constants, with no fields or behaviour of its own.
 */
package app.messaging;

public enum Feature2 {
    AUTOMATION,
    INBOX,
    GRANDFATHERING;

    private Feature2() {
    }
}
