/*
 * Fills the dependency fields of a PushMessageService that already exists: the instance is built
 * elsewhere and handed to injectMembers, which asks each of the six providers for a value and
 * writes it through the matching static inject method. The static methods assign the fields
 * directly, so each field must be reachable from this package, and they can also be called alone
 * with a ready value.
 */
package com.evrilin.push;

import com.evrilin.data.prefs.UserPrefs;
import com.mobile.analytics.Analytics;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Sets the six fields of PushMessageService that DaggerAppComponent.injectPushMessageService hands
 * over: the push dispatcher, Moshi, the process scope, the user prefs, analytics and the token use case.
 */
public final class PushMessageService_MembersInjector implements MembersInjector<PushMessageService> {
  /**
   * Providers rather than values: each injectMembers call asks them again, so whether two services
   * share one dispatcher or one Moshi depends on how each provider is bound.
   */
  private final Provider<PushMessageDispatcher> dispatcherProvider;
  private final Provider<Moshi> moshiProvider;
  private final Provider<CoroutineScope> appScopeProvider;
  private final Provider<UserPrefs> prefsProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<SavePushTokenUC> savePushTokenUCProvider;

  public PushMessageService_MembersInjector(Provider<PushMessageDispatcher> dispatcherProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<UserPrefs> prefsProvider, Provider<Analytics> analyticsProvider,
      Provider<SavePushTokenUC> savePushTokenUCProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.moshiProvider = moshiProvider;
    this.appScopeProvider = appScopeProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.savePushTokenUCProvider = savePushTokenUCProvider;
  }

  /**
   * Same as calling the constructor with the six providers in the same order.
   */
  public static MembersInjector<PushMessageService> create(
      Provider<PushMessageDispatcher> dispatcherProvider, Provider<Moshi> moshiProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<UserPrefs> prefsProvider,
      Provider<Analytics> analyticsProvider, Provider<SavePushTokenUC> savePushTokenUCProvider) {
    return new PushMessageService_MembersInjector(dispatcherProvider, moshiProvider, appScopeProvider,
        prefsProvider, analyticsProvider, savePushTokenUCProvider);
  }

  /**
   * Runs the six assignments in declaration order; a provider that throws leaves the later fields
   * unset, because nothing done before it is undone.
   */
  @Override
  public void injectMembers(PushMessageService instance) {
    injectDispatcher(instance, dispatcherProvider.get());
    injectMoshi(instance, moshiProvider.get());
    injectAppScope(instance, appScopeProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSavePushTokenUC(instance, savePushTokenUCProvider.get());
  }

  /**
   * Plain field write with no check, so whatever the provider returned, null included, is stored
   * as is.
   */
  public static void injectDispatcher(PushMessageService instance, PushMessageDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectMoshi(PushMessageService instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  public static void injectAppScope(PushMessageService instance, CoroutineScope appScope) {
    instance.appScope = appScope;
  }

  public static void injectPrefs(PushMessageService instance, UserPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectAnalytics(PushMessageService instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSavePushTokenUC(PushMessageService instance, SavePushTokenUC savePushTokenUC) {
    instance.savePushTokenUC = savePushTokenUC;
  }
}
