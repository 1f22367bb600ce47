/*
 * Represents a failed result that carries the Throwable that caused it, with equality, hashing and
 * text all based on that cause.
 */
package app.send;

import glide.util.GlideNames;

public final class ErrorResult extends ResultState {

    public final Throwable cause;

    public ErrorResult(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ErrorResult) {
                ErrorResult other = (ErrorResult) o;
                // Two results are equal when they are the same instance or when their causes are
                // equal by the cause's own equals.
                if (cause.equals(other.cause)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Reuses the cause's hash, so results with equal causes also hash equally, as equals
        // requires.
        return cause.hashCode();
    }

    public String toString() {
        // Passes the prefix "Error(ex=", the suffix ")" and the cause to be joined into the text.
        return GlideNames.concatWithThrowable("Error(ex=", ")", this.cause);
    }
}
