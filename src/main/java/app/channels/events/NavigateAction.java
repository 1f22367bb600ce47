/*
 * UI action that navigates to a NavDirections target by passing it, with the fragment and
 * NavController, to AppUtils.navigateToDestination. Two actions are equal when their destinations
 * are equal.
 */
package app.channels.events;

import androidx.fragment.app.Fragment;

import app.util3.AppUtils;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

public final class NavigateAction implements UiAction {
    public final NavDirections destination;

    public NavigateAction(NavDirections destination) {
        this.destination = destination;
    }

    @Override
    public void execute(Fragment fragment, NavController context) {
        AppUtils.navigateToDestination(fragment, destination, context);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NavigateAction) {
                NavigateAction that = (NavigateAction) o;
                if (destination.equals(that.destination)) {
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
        // The result is the destination's hash times 31, so a destination hash of 2 gives 62. The
        // destination must be non-null here and in equals.
        return destination.hashCode() * 31;
    }

    @Override
    public String toString() {
        // The options part always prints null because the class holds no options.
        return "Screen(destination=" + destination + ", options=" + null + ")";
    }
}
