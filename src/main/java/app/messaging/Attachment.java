/*
 * Abstract base with no state, extended by Text, Image3 and Video.
 */
package app.messaging;

public abstract class Attachment {

    public Attachment() {
    }
}
