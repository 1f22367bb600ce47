/*
 * Fills four fields of a SignInFragment under Dagger's MembersInjector contract: the auth manager,
 * prefs, analytics and the view-model factory. The four providers are kept in constructor order,
 * and each injectMembers call resolves them one after another. Each value goes to a matching
 * static setter that assigns the fragment's field directly, so those fields must stay non-private
 * and visible from this package.
 */
package com.evrilin.ui.signin;

import androidx.lifecycle.ViewModelProvider;

import com.evrilin.data.prefs.AppPrefs;
import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<FbAuthManager> fbAuthManagerProvider;

  private final Provider<AppPrefs> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public SignInFragment_MembersInjector(Provider<FbAuthManager> fbAuthManagerProvider,
      Provider<AppPrefs> prefsProvider, Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fbAuthManagerProvider = fbAuthManagerProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<FbAuthManager> fbAuthManagerProvider, Provider<AppPrefs> prefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SignInFragment_MembersInjector(fbAuthManagerProvider, prefsProvider, analyticsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // The order is fixed: auth manager, prefs, analytics, then factory. If the analytics provider
    // throws, for example, the auth manager and prefs are already set while analytics and factory
    // stay unassigned. Each provider is asked again on every injectMembers call.
    injectFbAuthManager(instance, fbAuthManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFbAuthManager(SignInFragment instance,
      FbAuthManager fbAuthManager) {
    instance.fbAuthManager = fbAuthManager;
  }

  public static void injectPrefs(SignInFragment instance, AppPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectAnalytics(SignInFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectFactory(SignInFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
