/*
 * Contract for types that can give a string form of their identity.
 */
package app.messaging;

public interface StringIdentifiable {

    String asStringId();
}
