/*
 * Contract for one-shot UI actions that run against a fragment and its NavController.
 */
package app.channels.events;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavController;

public interface UiAction extends Action2 {

    void execute(Fragment fragment, NavController context);
}
