/*
 * Creates SyncPushTokenUC objects for Dagger. get() reads UserPrefs, a UserApi and a
 * CoroutineDispatcher from the three stored providers and hands them to newInstance, which calls
 * the constructor.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.api.service.rest.UserApi;
import com.evrilin.data.prefs.UserPrefs;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncPushTokenUC_Factory implements Factory<SyncPushTokenUC> {
  private final Provider<UserPrefs> prefsProvider;

  private final Provider<UserApi> userApiProvider;

  // Supplies the dispatcher handed to the use case; which dispatcher that is depends on the
  // binding, not on this factory.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SyncPushTokenUC_Factory(Provider<UserPrefs> prefsProvider, Provider<UserApi> userApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.prefsProvider = prefsProvider;
    this.userApiProvider = userApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SyncPushTokenUC get() {
    // Resolved in the order prefs, API, dispatcher; a new SyncPushTokenUC results from every call.
    return newInstance(prefsProvider.get(), userApiProvider.get(), dispatcherProvider.get());
  }

  // Stores the providers without resolving them.
  public static SyncPushTokenUC_Factory create(Provider<UserPrefs> prefsProvider, Provider<UserApi> userApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SyncPushTokenUC_Factory(prefsProvider, userApiProvider, dispatcherProvider);
  }

  public static SyncPushTokenUC newInstance(UserPrefs prefs, UserApi userApi, CoroutineDispatcher dispatcher) {
    return new SyncPushTokenUC(prefs, userApi, dispatcher);
  }
}
