/*
 * An error marker that carries one FensaLiaStatus. Two instances are equal when they hold the same
 * status, and the hash follows that status, so equal errors hash alike.
 */
package app.compose;

public final class FensaLiaError implements ConnectMarker {

    public final FensaLiaStatus status;

    public FensaLiaError(FensaLiaStatus status) {
        this.status = status;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FensaLiaError)) {
            return false;
        }
        FensaLiaError o = (FensaLiaError) other;
        return this.status == o.status;
    }

    public int hashCode() {
        // A null status makes this throw NullPointerException, while equals still works with a
        // null status.
        return this.status.hashCode();
    }

    public String toString() {
        return "Error(type=" + this.status + ")";
    }
}
