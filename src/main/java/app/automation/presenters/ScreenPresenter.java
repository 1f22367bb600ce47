package app.automation.presenters;

import app.coroutine.cancel.v_2;

import app.automations.model.PageStore;

public final class ScreenPresenter implements PageStore {
    public final AutomationStartersApi state;
    public final v_2 dispatcher;

    public ScreenPresenter(AutomationStartersApi automationStartersApi, v_2 coroutineDispatcher) {
        // Both getClass() calls reject a null argument with NullPointerException before either
        // field is assigned.
        automationStartersApi.getClass();
        coroutineDispatcher.getClass();
        this.state = automationStartersApi;
        this.dispatcher = coroutineDispatcher;
    }
}
