/*
 * Holds the three collaborators a StatusItem implementation needs, fixed at construction and
 * exposed as public final fields; nothing in this class reads or calls them.
 */
package app.automations.syvotro;

import kotlinx.coroutines.CoroutineDispatcher;
import app.flows.AutomationsListRepository;

import phone.status.StatusItem;

public final class AutomationStatusItem implements StatusItem {
    public final SyvoTroAutomationApi presenter;
    public final AutomationsListRepository strings;
    public final CoroutineDispatcher scope;

    public AutomationStatusItem(SyvoTroAutomationApi presenter, AutomationsListRepository strings, CoroutineDispatcher scope) {
        // Each getClass() call throws NullPointerException on a null argument, so none of the
        // three fields can end up null.
        presenter.getClass();
        strings.getClass();
        scope.getClass();
        this.presenter = presenter;
        this.strings = strings;
        this.scope = scope;
    }
}
