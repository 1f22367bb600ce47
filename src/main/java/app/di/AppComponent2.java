/*
 * Builds the objects a chat screen and a channel-connect screen need, taking shared providers from
 * the given AppComponent and combining them into new factory objects. Two NetworkServiceFactory
 * instances share the same five inputs and differ only in the trailing number. Each of them feeds
 * a different factory that is handed to the ScreenStateProvider. The AppComponent must already
 * have every field read here assigned, since each one is copied out during construction.
 */
package app.di;

import app.compose.FensaLiaDependencies;
import app.connect.howto.ConnectChannelUiState;
import app.factory.ProviderFactory;
import app.flow.ops.ServiceProvider;
import javax.inject.Provider;
import app.plans.ServiceFactory;
import signin.ScreenStateProvider;
import usecases.DateFormatProvider;

public final class AppComponent2 {
    public final AppComponent appComponent;
    public final ScreenStateProvider chatHub;
    public final InstanceProviderFactory viewModelFactoryProvider;

    public AppComponent2(AppComponent component) {
        this.appComponent = component;
        // Fields are read into locals once, so both factories and both screen objects below
        // receive the very same provider objects.
        Provider sourceProvider = component.networkSourceProvider;
        SwitchingProvider switchingProvider = component.switchingProvider;
        Provider configProvider = component.networkConfigProvider;
        LiveChatProvider liveChatProvider = component.liveChatProvider;
        Provider clientProvider = component.networkClientProvider;
        NetworkServiceFactory primaryFactory = new NetworkServiceFactory(sourceProvider, switchingProvider, configProvider, liveChatProvider, clientProvider, 2);
        NetworkServiceFactory secondaryFactory = new NetworkServiceFactory(sourceProvider, switchingProvider, configProvider, liveChatProvider, clientProvider, 3);
        InstanceProviderFactory instanceFactory = component.instanceProviderFactory;
        // A separate ServiceProvider over the component's service switching provider, selected by
        // 18; the shared one from the component is passed alongside it.
        ServiceProvider localServiceProvider = new ServiceProvider(component.serviceSwitchingProvider, 18);
        DependencyFactory dependencyFactory = component.dependencyFactory;
        ServiceProvider sharedServiceProvider = component.serviceProvider;
        DateFormatProvider dateFormatProvider = component.dateFormatProvider;
        ProviderFactory providerFactory = component.providerFactory;
        this.chatHub = new ScreenStateProvider(dependencyFactory, new InstanceProviderFactory(primaryFactory, 7), new ServiceFactory(secondaryFactory, instanceFactory, 9), sharedServiceProvider, localServiceProvider, switchingProvider, component.stateProvider, configProvider, dateFormatProvider, providerFactory);
        ConnectChannelUiState connectState = new ConnectChannelUiState(new FensaLiaDependencies(dependencyFactory, sharedServiceProvider, switchingProvider, configProvider, component.connectProvider, component.stateProvider, providerFactory));
        // The connect-screen state is built eagerly here and handed to
        // InstanceProviderFactory.ofInstance rather than created on demand.
        this.viewModelFactoryProvider = InstanceProviderFactory.ofInstance(connectState);
    }
}
