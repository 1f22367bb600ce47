/*
 * A ConnectedStatus for failure that carries the throwable; equality, hashing and text all come
 * from that throwable.
 */
package app.segments;

import format.TextFormat;

public final class ErrorResult extends ConnectedStatus {

    public final Throwable ex;

    public ErrorResult(Throwable ex) {
        this.ex = ex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ErrorResult) {
            // Two results are equal only when their throwables are equal; Throwable keeps Object's
            // identity equals unless a subclass overrides it.
            if (!this.ex.equals(((ErrorResult) obj).ex)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.ex.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as Error(ex=...) with the throwable's text placed between the prefix and the
        // suffix.
        return TextFormat.concatWithThrowable("Error(ex=", ")", this.ex);
    }
}
