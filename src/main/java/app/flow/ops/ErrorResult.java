/*
 * ResultBase variant that carries a failure Throwable. Equality and hash code depend only on that
 * throwable.
 */
package app.flow.ops;

import glide.util.GlideNames;

public final class ErrorResult extends ResultBase {
    public final Throwable error;

    public ErrorResult(Throwable error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object object) {
        // The same reference is equal; otherwise equality needs another ErrorResult with an equal
        // error. A null error throws NullPointerException here and in hashCode.
        if (this != object) {
            return object instanceof ErrorResult && error.equals(((ErrorResult) object).error);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return error.hashCode();
    }

    @Override
    public final String toString() {
        // Text is built from the "Error(error=" prefix, the throwable and a closing bracket.
        return GlideNames.concatWithThrowable("Error(error=", ")", error);
    }
}
