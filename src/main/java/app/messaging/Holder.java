/*
 * Empty final class with no fields, methods or declared constructor.
 */
package app.messaging;

public final class Holder {
}
