/*
 * Launch status carrying the GooglePlayServicesStatus behind a warning; status must be non-null
 * for hashCode.
 */
package app.screens;

import app.launch.ConnectedStatus;

import com.evrilin.common.domain.GooglePlayServicesStatus;

public final class PlayServicesWarning extends ConnectedStatus {

    public final GooglePlayServicesStatus status;

    public PlayServicesWarning(GooglePlayServicesStatus status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayServicesWarning)) {
            return false;
        }
        PlayServicesWarning that = (PlayServicesWarning) other;
        // Statuses are compared by reference, not with equals, so only the same status object
        // counts as equal; hashCode stays consistent because identical objects share a hash.
        return this.status == that.status;
    }

    @Override
    public int hashCode() {
        return this.status.hashCode();
    }

    @Override
    public String toString() {
        return "PlayServicesWarning(status=" + this.status + ")";
    }
}
