/*
 * Holds the flow list service, the automations list repository and a coroutine dispatcher as a
 * PaywallDependencies value, in public final fields set once.
 */
package app.flows;

import automation.model.PaywallDependencies;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PaywallDeps implements PaywallDependencies {
    public final FlowListService flowListService;
    public final AutomationsListRepository liveChatListUseCase;
    public final CoroutineDispatcher dispatcherProvider;

    /**
     * getClass() on each argument throws NullPointerException on null, so a built instance never
     * holds a null field.
     */
    public PaywallDeps(FlowListService flowListService, AutomationsListRepository liveChatListUseCase, CoroutineDispatcher dispatcherProvider) {
        flowListService.getClass();
        liveChatListUseCase.getClass();
        dispatcherProvider.getClass();
        this.flowListService = flowListService;
        this.liveChatListUseCase = liveChatListUseCase;
        this.dispatcherProvider = dispatcherProvider;
    }
}
