/*
 * Holds a single AuthHolder, exposed as the final field repository, with no behavior of its own.
 */
package app.automations.userinput;

import app.fennoza.trigger.AuthHolder;

public final class AutomationListHolder {

    public final AuthHolder repository;

    public AutomationListHolder(AuthHolder authHolder) {
        this.repository = authHolder;
    }
}
