/*
 * Implements PageStore by holding an AutomationStartersApi and a CoroutineDispatcher.
 */
package app.automation.presenters;

import kotlinx.coroutines.CoroutineDispatcher;

import app.automations.model.PageStore;

public final class ScreenPresenter implements PageStore {
    public final AutomationStartersApi state;
    public final CoroutineDispatcher dispatcher;

    public ScreenPresenter(AutomationStartersApi automationStartersApi, CoroutineDispatcher coroutineDispatcher) {
        // Both arguments are null-checked through getClass before being stored, so a null fails
        // construction.
        automationStartersApi.getClass();
        coroutineDispatcher.getClass();
        this.state = automationStartersApi;
        this.dispatcher = coroutineDispatcher;
    }
}
