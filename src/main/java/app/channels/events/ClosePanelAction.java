/*
 * Singleton UI action that passes itself and the host activity to AppUtils.handleEffect, and does
 * nothing when the fragment has no activity. It does not override equals, so comparisons depend on
 * reusing INSTANCE.
 */
package app.channels.events;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util3.AppUtils;
import androidx.navigation.NavController;

public final class ClosePanelAction implements UiAction {
    public static final ClosePanelAction INSTANCE;

    @Override
    public void execute(Fragment fragment, NavController context) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            AppUtils.handleEffect(activity, this);
        }
    }

    static {
        INSTANCE = new ClosePanelAction();
    }
}
