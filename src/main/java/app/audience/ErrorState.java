/*
 * List row state for a failed load that holds the throwable; equals and hashCode go by the cause
 * alone, so the cause must be non-null for them to work.
 */
package app.audience;

import format.TextFormat;

public final class ErrorState extends ItemRow {
    public final Throwable cause;

    public ErrorState(Throwable th) {
        this.cause = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ErrorState) && this.cause.equals(((ErrorState) obj).cause);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return TextFormat.concatWithThrowable("Error(ex=", ")", this.cause);
    }
}
