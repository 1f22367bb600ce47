/*
 * State fixed at version -1, available as the shared unset instance.
 */
package app.datastore;

public final class UnsetState extends StateBase {
    public static final UnsetState unset = new UnsetState(-1);

    public UnsetState(int i) {
        super(i);
    }
}
