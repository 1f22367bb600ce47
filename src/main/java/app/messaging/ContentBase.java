/*
 * Empty abstract base class with only a no-argument constructor and no fields.
 */
package app.messaging;

public abstract class ContentBase {

    public ContentBase() {
    }
}
