/*
 * UI action holding a latitude/longitude pair. It passes itself and the host activity to
 * AppUtils.handleEffect, and does nothing when the fragment has no activity. Two actions are equal
 * only when both coordinates match.
 */
package app.channels.events;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util3.AppUtils;
import androidx.navigation.NavController;
import hashing.HashUtils;

public final class ShowMapAction implements UiAction {
    public final double latitude;
    public final double longitude;

    public ShowMapAction(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void execute(Fragment fragment, NavController context) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            AppUtils.handleEffect(activity, this);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ShowMapAction) {
                ShowMapAction that = (ShowMapAction) o;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==. This keeps equals consistent with the Double.hashCode used below.
                if (Double.compare(latitude, that.latitude) == 0 &&
                        Double.compare(longitude, that.longitude) == 0) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The latitude hash is multiplied by 31 before HashUtils.combine mixes in the longitude.
        int latHash = Double.hashCode(latitude);
        int result = latHash * 31;
        return HashUtils.combine(longitude, result, 31);
    }

    @Override
    public String toString() {
        // name always prints as null because the class has no name field.
        return "Map(lat=" + latitude + ", lng=" + longitude + ", name=" + null + ")";
    }
}
