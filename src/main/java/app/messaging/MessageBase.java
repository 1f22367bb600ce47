/*
 * Empty abstract base with only a no-argument constructor and no fields.
 */
package app.messaging;

public abstract class MessageBase {

    public MessageBase() {
    }
}
