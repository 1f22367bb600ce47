/*
 * Creates UpdateSelfProfileUc objects for Dagger. get() reads a UserApi, UserPrefs and a
 * CoroutineDispatcher from the three stored providers and passes them to newInstance.
 * SignInWithFbUc_Factory takes a provider of this same use case type, so this factory is one way
 * that dependency can be supplied.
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
public final class UpdateSelfProfileUc_Factory implements Factory<UpdateSelfProfileUc> {
  private final Provider<UserApi> userApiProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public UpdateSelfProfileUc_Factory(Provider<UserApi> userApiProvider, Provider<UserPrefs> userPrefsProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.userApiProvider = userApiProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public UpdateSelfProfileUc get() {
    // Resolved in the order API, prefs, dispatcher; every call yields a new UpdateSelfProfileUc.
    return newInstance(userApiProvider.get(), userPrefsProvider.get(), coroutineDispatcherProvider.get());
  }

  // Stores the providers; none is queried until get().
  public static UpdateSelfProfileUc_Factory create(Provider<UserApi> userApiProvider, Provider<UserPrefs> userPrefsProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new UpdateSelfProfileUc_Factory(userApiProvider, userPrefsProvider, coroutineDispatcherProvider);
  }

  public static UpdateSelfProfileUc newInstance(UserApi userApi, UserPrefs userPrefs, CoroutineDispatcher coroutineDispatcher) {
    return new UpdateSelfProfileUc(userApi, userPrefs, coroutineDispatcher);
  }
}
