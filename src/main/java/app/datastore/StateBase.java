/*
 * Base of the store states; each carries an int version fixed at construction.
 */
package app.datastore;

public abstract class StateBase {
    public final int version;

    public StateBase(int i) {
        this.version = i;
    }
}
