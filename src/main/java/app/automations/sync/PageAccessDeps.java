package app.automations.sync;

import app.automations.sync.domain.PageAccessApi;
import app.flows.AutomationsListRepository;
import app.flows.FlowListService;

import app.coroutine.cancel.v_2;

/**
 * Implements PageAccessApi by keeping the list service, repository and v_2 value as given.
 */
public final class PageAccessDeps implements PageAccessApi {
    public final FlowListService first;
    public final AutomationsListRepository second;
    public final v_2 third;

    public PageAccessDeps(FlowListService first, AutomationsListRepository second, v_2 third) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
