/*
 * Fills four fields of a SignInFragment that already exists. injectMembers reads each provider in
 * turn and passes each result to its static setter right away. A provider that throws leaves the
 * earlier fields set and the later ones untouched. The setters assign fields directly and can be
 * called alone with any value.
 */
package com.evrilin.ui.signin.base.presentation;

import androidx.lifecycle.ViewModelProvider;
import com.evrilin.data.api.endpoint.ApiEndpointProvider;
import com.mobile.analytics.Analytics;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<FbAuthManager> fbAuthManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * This is a general ViewModelProvider.Factory, separate from the screen-specific factory types
   * that the settings fragments receive.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProviderProvider;

  public SignInFragment_MembersInjector(Provider<FbAuthManager> fbAuthManagerProvider, Provider<Analytics> analyticsProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<ApiEndpointProvider> apiEndpointProviderProvider) {
    this.fbAuthManagerProvider = fbAuthManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
    this.apiEndpointProviderProvider = apiEndpointProviderProvider;
  }

  public static MembersInjector<SignInFragment> create(Provider<FbAuthManager> fbAuthManagerProvider, Provider<Analytics> analyticsProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<ApiEndpointProvider> apiEndpointProviderProvider) {
    return new SignInFragment_MembersInjector(fbAuthManagerProvider, analyticsProvider, factoryProvider, apiEndpointProviderProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // The order is FbAuthManager, Analytics, the view model factory, then the endpoint provider.
    injectFbAuthManager(instance, fbAuthManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectApiEndpointProvider(instance, apiEndpointProviderProvider.get());
  }

  public static void injectFbAuthManager(SignInFragment instance, FbAuthManager fbAuthManager) {
    instance.fbAuthManager = fbAuthManager;
  }

  public static void injectAnalytics(SignInFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The factory goes into the fragment's viewModelFactory field.
   */
  public static void injectFactory(SignInFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  /**
   * The endpoint provider is stored in the fragment's interceptor field, not in a field named
   * after its type.
   */
  public static void injectApiEndpointProvider(SignInFragment instance, ApiEndpointProvider apiEndpointProvider) {
    instance.interceptor = apiEndpointProvider;
  }
}
