/*
 * Builds ConnectInstagramViewModel objects that take one value at call time, the
 * ConnectInstagramParams, plus six values from the graph: user preferences, the Instagram connect
 * repository, analytics, the pages repository, the OAuth result holder and the sign-in delegate
 * factory. get takes the params, reads every provider once and passes all seven values to
 * newInstance, which calls the constructor. It does not implement the plain Factory interface
 * because get needs the params; ConnectInstagramViewModel_Factory_Impl exposes it through the view
 * model's own Factory interface.
 */
package com.evrilin.ui.signin.connect.instagram.presentation;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.data.repository.pages.PagesRepository;
import com.evrilin.ui.signin.connect.instagram.SignInWithFacebookDelegateFactory;
import com.evrilin.ui.signin.connect.instagram.domain.ConnectInstagramRepository;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectInstagramViewModel_Factory {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<ConnectInstagramRepository> connectInstagramRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PagesRepository> pagesRepositoryProvider;

  // The holder comes from a provider like the other values. Whether view models built here share
  // one holder depends on how that provider is bound, since InstagramOAuthResultHolder_Factory by
  // itself makes a new holder on every get.
  private final Provider<InstagramOAuthResultHolder> instagramOAuthResultHolderProvider;

  private final Provider<SignInWithFacebookDelegateFactory> signInWithFacebookDelegateFactoryProvider;

  public ConnectInstagramViewModel_Factory(Provider<UserPrefs> userPrefsProvider, Provider<ConnectInstagramRepository> connectInstagramRepositoryProvider, Provider<Analytics> analyticsProvider, Provider<PagesRepository> pagesRepositoryProvider, Provider<InstagramOAuthResultHolder> instagramOAuthResultHolderProvider, Provider<SignInWithFacebookDelegateFactory> signInWithFacebookDelegateFactoryProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.connectInstagramRepositoryProvider = connectInstagramRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.pagesRepositoryProvider = pagesRepositoryProvider;
    this.instagramOAuthResultHolderProvider = instagramOAuthResultHolderProvider;
    this.signInWithFacebookDelegateFactoryProvider = signInWithFacebookDelegateFactoryProvider;
  }

  // The params come first, then the provider values in constructor order. Each call builds a new
  // view model.
  public ConnectInstagramViewModel get(ConnectInstagramParams params) {
    return newInstance(params, userPrefsProvider.get(), connectInstagramRepositoryProvider.get(), analyticsProvider.get(), pagesRepositoryProvider.get(), instagramOAuthResultHolderProvider.get(), signInWithFacebookDelegateFactoryProvider.get());
  }

  public static ConnectInstagramViewModel_Factory create(Provider<UserPrefs> userPrefsProvider, Provider<ConnectInstagramRepository> connectInstagramRepositoryProvider, Provider<Analytics> analyticsProvider, Provider<PagesRepository> pagesRepositoryProvider, Provider<InstagramOAuthResultHolder> instagramOAuthResultHolderProvider, Provider<SignInWithFacebookDelegateFactory> signInWithFacebookDelegateFactoryProvider) {
    return new ConnectInstagramViewModel_Factory(userPrefsProvider, connectInstagramRepositoryProvider, analyticsProvider, pagesRepositoryProvider, instagramOAuthResultHolderProvider, signInWithFacebookDelegateFactoryProvider);
  }

  // This method is static, so the constructor can be called with values already in hand. The seven
  // arguments must keep the constructor's order.
  public static ConnectInstagramViewModel newInstance(ConnectInstagramParams params, UserPrefs userPrefs, ConnectInstagramRepository connectInstagramRepository, Analytics analytics, PagesRepository pagesRepository, InstagramOAuthResultHolder instagramOAuthResultHolder, SignInWithFacebookDelegateFactory signInWithFacebookDelegateFactory) {
    return new ConnectInstagramViewModel(params, userPrefs, connectInstagramRepository, analytics, pagesRepository, instagramOAuthResultHolder, signInWithFacebookDelegateFactory);
  }
}
