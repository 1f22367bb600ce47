/*
 * Fills the three injectable fields of an existing ConnectChannelFragment: fbAuthManager,
 * analytics and viewModelFactory. The injector keeps one provider per field. injectMembers pulls a
 * value from each provider and hands it to the matching static setter, which writes the field
 * straight into the instance. Other code can call the setters on their own to set a single field
 * without any provider.
 */
package com.evrilin.ui.signin.connect.base.presentation;

import com.evrilin.ui.signin.base.presentation.FbAuthManager;
import com.mobile.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectChannelFragment_MembersInjector implements MembersInjector<ConnectChannelFragment> {
  private final Provider<FbAuthManager> fbAuthManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ConnectChannelViewModel.Factory> viewModelFactoryProvider;

  public ConnectChannelFragment_MembersInjector(Provider<FbAuthManager> fbAuthManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ConnectChannelViewModel.Factory> viewModelFactoryProvider) {
    this.fbAuthManagerProvider = fbAuthManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ConnectChannelFragment> create(
      Provider<FbAuthManager> fbAuthManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<ConnectChannelViewModel.Factory> viewModelFactoryProvider) {
    return new ConnectChannelFragment_MembersInjector(fbAuthManagerProvider, analyticsProvider, viewModelFactoryProvider);
  }

  // Fields are written in a fixed order: FbAuthManager, then Analytics, then the view-model
  // factory. A provider that throws leaves the later fields unset. The fragment must already be
  // constructed, since nothing here creates it.
  @Override
  public void injectMembers(ConnectChannelFragment instance) {
    injectFbAuthManager(instance, fbAuthManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectFbAuthManager(ConnectChannelFragment instance,
      FbAuthManager fbAuthManager) {
    instance.fbAuthManager = fbAuthManager;
  }

  public static void injectAnalytics(ConnectChannelFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(ConnectChannelFragment instance,
      ConnectChannelViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
