/*
 * Launch status carrying the AppUpdateInfo that calls for an update. Equality, hash and text all
 * delegate to that info, so the info must be non-null.
 */
package app.screens;

import app.launch.ConnectedStatus;

import com.evrilin.domain.entity.AppUpdateInfo;

public final class NeedUpdate extends ConnectedStatus {

    public final AppUpdateInfo appUpdateInfo;

    public NeedUpdate(AppUpdateInfo appUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof NeedUpdate) {
            NeedUpdate that = (NeedUpdate) other;
            // Two statuses are equal exactly when their infos are equal, even if the infos are
            // different objects.
            if (this.appUpdateInfo.equals(that.appUpdateInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.appUpdateInfo.hashCode();
    }

    @Override
    public String toString() {
        return "NeedUpdate(appUpdateInfo=" + this.appUpdateInfo + ")";
    }
}
