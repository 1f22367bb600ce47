/*
 * Builds ConnectFacebookViewModel objects that need one value known only at call time, the
 * ConnectFacebookParams, plus five values from the graph. It holds providers for the repository
 * factory, analytics, the mapper, the pages repository and the sign-in delegate factory. get takes
 * the params from its caller, reads each provider once and passes everything to newInstance. It
 * does not implement the plain Factory interface because get needs that argument;
 * ConnectFacebookViewModel_Factory_Impl exposes it through the view model's own Factory interface.
 */
package com.evrilin.ui.signin.connect.facebook.presentation;

import com.evrilin.data.repository.pages.PagesRepository;
import com.evrilin.ui.signin.connect.facebook.domain.ConnectFacebookRepositoryFactory;
import com.evrilin.ui.signin.connect.instagram.SignInWithFacebookDelegateFactory;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectFacebookViewModel_Factory {
  private final Provider<ConnectFacebookRepositoryFactory> connectFacebookRepositoryFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ConnectFacebookMapper> mapperProvider;

  private final Provider<PagesRepository> pagesRepositoryProvider;

  private final Provider<SignInWithFacebookDelegateFactory> signInWithFacebookDelegateFactoryProvider;

  public ConnectFacebookViewModel_Factory(Provider<ConnectFacebookRepositoryFactory> connectFacebookRepositoryFactoryProvider, Provider<Analytics> analyticsProvider, Provider<ConnectFacebookMapper> mapperProvider, Provider<PagesRepository> pagesRepositoryProvider, Provider<SignInWithFacebookDelegateFactory> signInWithFacebookDelegateFactoryProvider) {
    this.connectFacebookRepositoryFactoryProvider = connectFacebookRepositoryFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.mapperProvider = mapperProvider;
    this.pagesRepositoryProvider = pagesRepositoryProvider;
    this.signInWithFacebookDelegateFactoryProvider = signInWithFacebookDelegateFactoryProvider;
  }

  // The params come first and the provider values follow in constructor order. Each call reads all
  // five providers and builds a new view model, so two screens with different params get separate
  // instances.
  public ConnectFacebookViewModel get(ConnectFacebookParams params) {
    return newInstance(params, connectFacebookRepositoryFactoryProvider.get(), analyticsProvider.get(), mapperProvider.get(), pagesRepositoryProvider.get(), signInWithFacebookDelegateFactoryProvider.get());
  }

  public static ConnectFacebookViewModel_Factory create(Provider<ConnectFacebookRepositoryFactory> connectFacebookRepositoryFactoryProvider, Provider<Analytics> analyticsProvider, Provider<ConnectFacebookMapper> mapperProvider, Provider<PagesRepository> pagesRepositoryProvider, Provider<SignInWithFacebookDelegateFactory> signInWithFacebookDelegateFactoryProvider) {
    return new ConnectFacebookViewModel_Factory(connectFacebookRepositoryFactoryProvider, analyticsProvider, mapperProvider, pagesRepositoryProvider, signInWithFacebookDelegateFactoryProvider);
  }

  // This method is static, so the constructor can be called with values already in hand. Its
  // argument order must match the ConnectFacebookViewModel constructor.
  public static ConnectFacebookViewModel newInstance(ConnectFacebookParams params, ConnectFacebookRepositoryFactory connectFacebookRepositoryFactory, Analytics analytics, ConnectFacebookMapper mapper, PagesRepository pagesRepository, SignInWithFacebookDelegateFactory signInWithFacebookDelegateFactory) {
    return new ConnectFacebookViewModel(params, connectFacebookRepositoryFactory, analytics, mapper, pagesRepository, signInWithFacebookDelegateFactory);
  }
}
