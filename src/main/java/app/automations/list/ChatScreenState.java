/*
 * Holds nine injected providers and factories as public final fields, each assigned once in the
 * constructor. Parameter order differs from field order: the SwitchingProvider goes to title, the
 * two ProviderFactory values go to listState and scrollState in that order, the StateFactory goes
 * to pagination, and the ServiceFactory and InstanceProviderFactory go to badge and theme.
 */
package app.automations.list;

import app.automation.state.StateFactory;
import app.di.InstanceProviderFactory;
import app.di.SwitchingProvider;
import app.factory.ProviderFactory;
import app.plans.ServiceFactory;

public final class ChatScreenState {
    public final StateFactory pagination;
    public final javax.inject.Provider title;
    public final ProviderFactory listState;
    public final ProviderFactory scrollState;
    public final javax.inject.Provider avatar;
    public final javax.inject.Provider badge;
    public final javax.inject.Provider theme;
    public final javax.inject.Provider subtitle;
    public final javax.inject.Provider footer;

    /**
     * badge and theme are typed javax.inject.Provider, so ServiceFactory and
     * InstanceProviderFactory must be assignable to it; arguments are stored as given, without
     * checks.
     */
    public ChatScreenState(SwitchingProvider switchingProvider, ProviderFactory providerFactory, ProviderFactory providerFactory2, StateFactory stateFactory, javax.inject.Provider provider, ServiceFactory serviceFactory, InstanceProviderFactory instanceProviderFactory, javax.inject.Provider provider2, javax.inject.Provider provider3) {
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
