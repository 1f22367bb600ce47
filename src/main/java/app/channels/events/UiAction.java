package app.channels.events;

import androidx.fragment.app.Fragment;

import navigation.ActionContext;

/**
 * An action run against a fragment together with the shared action context.
 */
public interface UiAction extends Action2 {

    void execute(Fragment fragment, ActionContext context);
}
