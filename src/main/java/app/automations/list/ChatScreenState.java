package app.automations.list;

import app.automation.state.StateFactory;
import app.di.InstanceProviderFactory;
import app.di.SwitchingProvider;
import app.factory.ProviderFactory;
import app.plans.ServiceFactory;

/**
 * Only holds the providers passed in. The constructor assigns by position, so title gets the
 * SwitchingProvider and badge the ServiceFactory; follow constructor order, not field order.
 */
public final class ChatScreenState {
    public final StateFactory pagination;
    public final ya0.b_2 title;
    public final ProviderFactory listState;
    public final ProviderFactory scrollState;
    public final ya0.b_2 avatar;
    public final ya0.b_2 badge;
    public final ya0.b_2 theme;
    public final ya0.b_2 subtitle;
    public final ya0.b_2 footer;

    public ChatScreenState(SwitchingProvider switchingProvider, ProviderFactory providerFactory, ProviderFactory providerFactory2, StateFactory stateFactory, ya0.b_2 provider, ServiceFactory serviceFactory, InstanceProviderFactory instanceProviderFactory, ya0.b_2 provider2, ya0.b_2 provider3) {
        this.title = switchingProvider;
        this.listState = providerFactory;
        this.scrollState = providerFactory2;
        this.pagination = stateFactory;
        this.avatar = provider;
        this.badge = serviceFactory;
        this.theme = instanceProviderFactory;
        this.subtitle = provider2;
        this.footer = provider3;
    }
}
