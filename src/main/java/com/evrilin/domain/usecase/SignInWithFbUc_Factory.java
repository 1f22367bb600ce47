/*
 * Creates SignInWithFbUc objects for Dagger from five providers: AuthApi, UserPrefs, Analytics,
 * UpdateSelfProfileUc and a CoroutineDispatcher. get() resolves all five in constructor order and
 * passes them to newInstance, so each call returns a new sign-in use case.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.api.service.rest.AuthApi;
import com.evrilin.data.prefs.UserPrefs;
import com.mobile.analytics.Analytics;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInWithFbUc_Factory implements Factory<SignInWithFbUc> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  // Provides another use case, so resolving SignInWithFbUc also resolves an UpdateSelfProfileUc.
  // When this provider is an UpdateSelfProfileUc_Factory, each get() also fetches that use case's
  // own UserApi, UserPrefs and dispatcher.
  private final Provider<UpdateSelfProfileUc> updateSelfProfileUcProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public SignInWithFbUc_Factory(Provider<AuthApi> authApiProvider, Provider<UserPrefs> userPrefsProvider, Provider<Analytics> analyticsProvider, Provider<UpdateSelfProfileUc> updateSelfProfileUcProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.authApiProvider = authApiProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.updateSelfProfileUcProvider = updateSelfProfileUcProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public SignInWithFbUc get() {
    // Arguments resolve left to right: auth API, prefs, analytics, profile use case, then
    // dispatcher.
    return newInstance(authApiProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), updateSelfProfileUcProvider.get(), coroutineDispatcherProvider.get());
  }

  public static SignInWithFbUc_Factory create(Provider<AuthApi> authApiProvider, Provider<UserPrefs> userPrefsProvider, Provider<Analytics> analyticsProvider, Provider<UpdateSelfProfileUc> updateSelfProfileUcProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new SignInWithFbUc_Factory(authApiProvider, userPrefsProvider, analyticsProvider, updateSelfProfileUcProvider, coroutineDispatcherProvider);
  }

  // Argument order must match the constructor exactly.
  public static SignInWithFbUc newInstance(AuthApi authApi, UserPrefs userPrefs, Analytics analytics, UpdateSelfProfileUc updateSelfProfileUc, CoroutineDispatcher coroutineDispatcher) {
    return new SignInWithFbUc(authApi, userPrefs, analytics, updateSelfProfileUc, coroutineDispatcher);
  }
}
