package app.flows;

import automation.model.PaywallDependencies;

import app.coroutine.cancel.v_2;

/**
 * Holds the collaborators a paywall needs; all three are required.
 */
public final class PaywallDeps implements PaywallDependencies {
    public final FlowListService flowListService;
    public final AutomationsListRepository liveChatListUseCase;
    public final v_2 dispatcherProvider;

    public PaywallDeps(FlowListService flowListService, AutomationsListRepository liveChatListUseCase, v_2 dispatcherProvider) {
        // getClass() throws NullPointerException on a null argument, so construction fails before
        // any field is set.
        flowListService.getClass();
        liveChatListUseCase.getClass();
        dispatcherProvider.getClass();
        this.flowListService = flowListService;
        this.liveChatListUseCase = liveChatListUseCase;
        this.dispatcherProvider = dispatcherProvider;
    }
}
