/*
 * Holds the three dependencies a page-access implementation needs, a flow list service, an
 * automations list repository and a coroutine dispatcher, in public final fields the constructor
 * sets once; no methods are declared here.
 */
package app.automations.sync;

import app.automations.sync.domain.PageAccessApi;
import app.flows.AutomationsListRepository;
import app.flows.FlowListService;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements PageAccessApi by keeping the list service, repository and CoroutineDispatcher value as given.
 */
public final class PageAccessDeps implements PageAccessApi {
    public final FlowListService first;
    public final AutomationsListRepository second;
    public final CoroutineDispatcher third;

    public PageAccessDeps(FlowListService first, AutomationsListRepository second, CoroutineDispatcher third) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
