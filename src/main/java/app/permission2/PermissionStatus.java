/*
 * Five permission outcomes; PermissionState starts at UNCHECKED.
 */
package app.permission2;

public enum PermissionStatus {
    UNCHECKED,
    GRANTED,
    DENIED,
    PERMANENTLY_DENIED,
    CLOSED
}
