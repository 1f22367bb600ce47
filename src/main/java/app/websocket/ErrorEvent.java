/*
 * A value event wrapping a Throwable. equals and hashCode both use the throwable, and toString
 * passes it to GlideNames between the prefix "Error(throwable=" and ")".
 */
package app.websocket;

import glide.util.GlideNames;

public final class ErrorEvent extends ListFragmentAction {
    public final Throwable throwable;

    public ErrorEvent(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (object instanceof ErrorEvent) {
            ErrorEvent other = (ErrorEvent)object;
            // Equality is the throwable's own equals; a null throwable throws
            // NullPointerException.
            return throwable.equals(other.throwable);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return throwable.hashCode();
    }

    @Override
    public final String toString() {
        return GlideNames.concatWithThrowable("Error(throwable=", ")", throwable);
    }
}
