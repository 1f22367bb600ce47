/*
 * Builds UpdateIgPermissionsViewModel from one caller-supplied UpdateIgPermissionsParams plus four
 * graph dependencies: the Instagram connect repository, the navigation result store, analytics and
 * the Instagram OAuth result holder. The constructor and create() only store the providers;
 * get(params) reads each provider once and passes the params first, then the four values, to
 * newInstance, which calls the constructor. The params never come from the graph, which is why get
 * takes an argument and the class implements no Factory interface;
 * UpdateIgPermissionsViewModel_Factory_Impl forwards each create(params) here.
 */
package com.evrilin.ui.signin.permissions.update.instagram;

import com.evrilin.common.navigation.result.NavigationResultStore;
import com.evrilin.ui.signin.connect.instagram.domain.ConnectInstagramRepository;
import com.evrilin.ui.signin.connect.instagram.presentation.InstagramOAuthResultHolder;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateIgPermissionsViewModel_Factory {
  private final Provider<ConnectInstagramRepository> connectInstagramRepositoryProvider;

  private final Provider<NavigationResultStore> navigationResultStoreProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<InstagramOAuthResultHolder> instagramOAuthResultHolderProvider;

  public UpdateIgPermissionsViewModel_Factory(Provider<ConnectInstagramRepository> connectInstagramRepositoryProvider, Provider<NavigationResultStore> navigationResultStoreProvider, Provider<Analytics> analyticsProvider, Provider<InstagramOAuthResultHolder> instagramOAuthResultHolderProvider) {
    this.connectInstagramRepositoryProvider = connectInstagramRepositoryProvider;
    this.navigationResultStoreProvider = navigationResultStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.instagramOAuthResultHolderProvider = instagramOAuthResultHolderProvider;
  }

  // A new view model per call, and the params object passed in goes straight on, so each screen's
  // own arguments reach the view model built for it.
  public UpdateIgPermissionsViewModel get(UpdateIgPermissionsParams params) {
    return newInstance(params, connectInstagramRepositoryProvider.get(), navigationResultStoreProvider.get(), analyticsProvider.get(), instagramOAuthResultHolderProvider.get());
  }

  public static UpdateIgPermissionsViewModel_Factory create(Provider<ConnectInstagramRepository> connectInstagramRepositoryProvider, Provider<NavigationResultStore> navigationResultStoreProvider, Provider<Analytics> analyticsProvider, Provider<InstagramOAuthResultHolder> instagramOAuthResultHolderProvider) {
    return new UpdateIgPermissionsViewModel_Factory(connectInstagramRepositoryProvider, navigationResultStoreProvider, analyticsProvider, instagramOAuthResultHolderProvider);
  }

  public static UpdateIgPermissionsViewModel newInstance(UpdateIgPermissionsParams params, ConnectInstagramRepository connectInstagramRepository, NavigationResultStore navigationResultStore, Analytics analytics, InstagramOAuthResultHolder instagramOAuthResultHolder) {
    return new UpdateIgPermissionsViewModel(params, connectInstagramRepository, navigationResultStore, analytics, instagramOAuthResultHolder);
  }
}
