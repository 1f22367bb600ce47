/*
 * Supplies SignInWithAppleUC instances from five dependencies, including a CoroutineDispatcher.
 * get() reads every provider at call time, in constructor order, and passes the results to
 * newInstance, which is the only place the constructor is called. create only wraps the five
 * providers. AppleSignInDelegate_Factory takes a provider of this use case type, so each
 * AppleSignInDelegate it builds gets whatever that provider returns.
 */
package com.evrilin.ui.signin.apple.domain;

import com.evrilin.data.api.service.rest.AuthApi;
import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.usecase.UpdateSelfProfileUc;
import com.mobile.analytics.Analytics;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInWithAppleUC_Factory implements Factory<SignInWithAppleUC> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UpdateSelfProfileUc> updateSelfProfileUcProvider;

  // The dispatcher is injected as a plain CoroutineDispatcher, so the use case receives whichever
  // binding the graph holds for that type.
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public SignInWithAppleUC_Factory(Provider<AuthApi> authApiProvider, Provider<UserPrefs> userPrefsProvider, Provider<Analytics> analyticsProvider, Provider<UpdateSelfProfileUc> updateSelfProfileUcProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.authApiProvider = authApiProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.updateSelfProfileUcProvider = updateSelfProfileUcProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public SignInWithAppleUC get() {
    // If any provider throws, no later provider is called and no use case is built.
    return newInstance(authApiProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), updateSelfProfileUcProvider.get(), coroutineDispatcherProvider.get());
  }

  public static SignInWithAppleUC_Factory create(Provider<AuthApi> authApiProvider, Provider<UserPrefs> userPrefsProvider, Provider<Analytics> analyticsProvider, Provider<UpdateSelfProfileUc> updateSelfProfileUcProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new SignInWithAppleUC_Factory(authApiProvider, userPrefsProvider, analyticsProvider, updateSelfProfileUcProvider, coroutineDispatcherProvider);
  }

  // Argument order must match the SignInWithAppleUC constructor: authApi first and the dispatcher
  // last.
  public static SignInWithAppleUC newInstance(AuthApi authApi, UserPrefs userPrefs, Analytics analytics, UpdateSelfProfileUc updateSelfProfileUc, CoroutineDispatcher coroutineDispatcher) {
    return new SignInWithAppleUC(authApi, userPrefs, analytics, updateSelfProfileUc, coroutineDispatcher);
  }
}
