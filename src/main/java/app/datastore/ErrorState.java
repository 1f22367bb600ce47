/*
 * State carrying a non-null Throwable with the version passed in; a null Throwable throws at
 * getClass.
 */
package app.datastore;

public final class ErrorState extends StateBase {
    public final Throwable throwable;

    public ErrorState(Throwable th, int i) {
        super(i);
        th.getClass();
        this.throwable = th;
    }
}
