/*
 * Search state that carries the exception that made a search fail.
 */
package app.search;

import app.format.HashUtils;

public final class SearchError extends SearchState {
    public final Throwable cause;

    public SearchError(Throwable throwable) {
        this.cause = throwable;
    }

    @Override
    public boolean equals(Object obj) {
        if(this != obj) {
            if(obj instanceof SearchError) {
                // Throwable does not override equals, so causes are compared by identity; a null
                // cause on this side throws NullPointerException.
                if(this.cause.equals(((SearchError)obj).cause)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public String toString() {
        // The text comes from HashUtils.wrapValue, called with the cause and an Error prefix.
        return HashUtils.wrapValue(this.cause, "Error(ex=", ")");
    }
}
