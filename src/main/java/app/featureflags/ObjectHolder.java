/*
 * Abstract base storing one payload object that is fixed at construction.
 */
package app.featureflags;

public abstract class ObjectHolder {
    public final Object payload;

    public ObjectHolder(Object payload) {
        this.payload = payload;
    }
}
