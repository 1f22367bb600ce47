/*
 * State carrying a non-null Throwable, always at version Integer.MAX_VALUE, which no other int
 * version can exceed.
 */
package app.datastore;

public final class FailedState extends StateBase {
    public final Throwable throwable;

    public FailedState(Throwable th) {
        super(Integer.MAX_VALUE);
        th.getClass();
        this.throwable = th;
    }
}
