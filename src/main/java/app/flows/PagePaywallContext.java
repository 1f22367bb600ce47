/*
 * Bundles a page id with the flow list service, the automations list source and a coroutine
 * dispatcher as a LiveChatFlows value, in public final fields set once.
 */
package app.flows;

import automation.model.LiveChatFlows;

import com.evrilin.domain.entity.Page;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PagePaywallContext implements LiveChatFlows {
    public final Page.Id pageId;
    public final FlowListService flowListService;
    public final AutomationsListSource liveChatListUseCase;
    public final CoroutineDispatcher dispatcherProvider;

    /**
     * Each argument except pageId is null-checked by getClass(), which throws NullPointerException
     * before any field is set; pageId may be null.
     */
    public PagePaywallContext(Page.Id pageId, FlowListService flowListService, AutomationsListRepository liveChatListUseCase, CoroutineDispatcher dispatcherProvider) {
        flowListService.getClass();
        liveChatListUseCase.getClass();
        dispatcherProvider.getClass();
        this.pageId = pageId;
        this.flowListService = flowListService;
        this.liveChatListUseCase = liveChatListUseCase;
        this.dispatcherProvider = dispatcherProvider;
    }
}
