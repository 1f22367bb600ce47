package app.flows;

import automation.model.LiveChatFlows;

import com.evrilin.domain.entity.Page;

import app.coroutine.cancel.v_2;

public final class PagePaywallContext implements LiveChatFlows {
    public final Page.Id pageId;
    public final FlowListService flowListService;
    public final AutomationsListSource liveChatListUseCase;
    public final v_2 dispatcherProvider;

    /**
     * pageId is stored unchecked and may be null. The other three arguments throw
     * NullPointerException when null, before any field is assigned.
     */
    public PagePaywallContext(Page.Id pageId, FlowListService flowListService, AutomationsListRepository liveChatListUseCase, v_2 dispatcherProvider) {
        flowListService.getClass();
        liveChatListUseCase.getClass();
        dispatcherProvider.getClass();
        this.pageId = pageId;
        this.flowListService = flowListService;
        this.liveChatListUseCase = liveChatListUseCase;
        this.dispatcherProvider = dispatcherProvider;
    }
}
