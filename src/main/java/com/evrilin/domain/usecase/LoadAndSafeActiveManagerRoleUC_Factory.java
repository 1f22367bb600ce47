/*
 * Creates a LoadAndSafeActiveManagerRoleUC from a LiveChatApi, UserPrefs and a
 * CoroutineDispatcher. get() resolves the three providers in that order and passes them by
 * position to newInstance, which calls the constructor with no null check. The constructor and
 * create() do nothing beyond storing providers, so building this factory never touches the API
 * client or the preferences.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.api.service.rest.LiveChatApi;
import com.evrilin.data.prefs.UserPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadAndSafeActiveManagerRoleUC_Factory implements Factory<LoadAndSafeActiveManagerRoleUC> {
  private final Provider<LiveChatApi> apiProvider;

  private final Provider<UserPrefs> prefsProvider;

  // A plain CoroutineDispatcher binding. Its argument position in newInstance is what hands it to
  // the use case as apiDispatcher.
  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  public LoadAndSafeActiveManagerRoleUC_Factory(Provider<LiveChatApi> apiProvider,
      Provider<UserPrefs> prefsProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
  }

  @Override
  public LoadAndSafeActiveManagerRoleUC get() {
    return newInstance(apiProvider.get(), prefsProvider.get(), apiDispatcherProvider.get());
  }

  public static LoadAndSafeActiveManagerRoleUC_Factory create(Provider<LiveChatApi> apiProvider,
      Provider<UserPrefs> prefsProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    return new LoadAndSafeActiveManagerRoleUC_Factory(apiProvider, prefsProvider, apiDispatcherProvider);
  }

  public static LoadAndSafeActiveManagerRoleUC newInstance(LiveChatApi api, UserPrefs prefs,
      CoroutineDispatcher apiDispatcher) {
    return new LoadAndSafeActiveManagerRoleUC(api, prefs, apiDispatcher);
  }
}
