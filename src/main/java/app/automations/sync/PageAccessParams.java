/*
 * Bundles a page id with the same three dependencies that PageAccessDeps keeps: a flow list
 * service, an automations list repository and a coroutine dispatcher.
 */
package app.automations.sync;

import com.evrilin.domain.entity.Page;

import app.flows.AutomationsListRepository;
import app.flows.FlowListService;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PageAccessParams {
    public final Page.Id pageId;
    public final FlowListService first;
    public final AutomationsListRepository second;
    public final CoroutineDispatcher third;

    /**
     * No argument is checked for null, so each value, null included, is stored exactly as passed.
     */
    public PageAccessParams(Page.Id pageId, FlowListService first, AutomationsListRepository second, CoroutineDispatcher third) {
        super();
        this.pageId = pageId;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
