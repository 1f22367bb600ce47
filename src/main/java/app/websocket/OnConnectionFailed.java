/*
 * WebSocketEvent carrying the Exception for a failed connection. equals, hashCode and toString use
 * only that exception, so two events match only when their exceptions are equal.
 */
package app.websocket;

public final class OnConnectionFailed extends WebSocketEvent  {
    public final Exception throwable;

    public OnConnectionFailed(Exception throwable) {
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (object instanceof OnConnectionFailed) {
            OnConnectionFailed other = (OnConnectionFailed)object;
            // Uses the exception's own equals; a null exception throws NullPointerException.
            return this.throwable.equals(other.throwable);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "OnConnectionFailed(throwable=" + this.throwable + ")";
    }
}
