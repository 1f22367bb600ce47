/*
 * Dagger factory for LogoutViewModelImpl. get() takes one value from each of the four providers
 * and passes them to newInstance, which runs the constructor, so every get() yields a new view
 * model. create() wraps the providers in a factory, while newInstance builds from values already
 * in hand.
 */
package com.evrilin.ui.logout.presentation;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.usecase.ClearAllUseCase;
import com.mobile.analytics.Analytics;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogoutViewModelImpl_Factory implements Factory<LogoutViewModelImpl> {
  private final Provider<ClearAllUseCase> clearAllUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPrefs> prefsProvider;

  private final Provider<CoroutineScope> processScopeProvider;

  public LogoutViewModelImpl_Factory(Provider<ClearAllUseCase> clearAllUseCaseProvider, Provider<Analytics> analyticsProvider, Provider<UserPrefs> prefsProvider, Provider<CoroutineScope> processScopeProvider) {
    this.clearAllUseCaseProvider = clearAllUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.processScopeProvider = processScopeProvider;
  }

  @Override
  public LogoutViewModelImpl get() {
    // The providers are read left to right in constructor parameter order: clear-all use case,
    // analytics, prefs, then the process scope. Since the four types differ, a mismatched order
    // would not compile.
    return newInstance(clearAllUseCaseProvider.get(), analyticsProvider.get(), prefsProvider.get(), processScopeProvider.get());
  }

  public static LogoutViewModelImpl_Factory create(Provider<ClearAllUseCase> clearAllUseCaseProvider, Provider<Analytics> analyticsProvider, Provider<UserPrefs> prefsProvider, Provider<CoroutineScope> processScopeProvider) {
    return new LogoutViewModelImpl_Factory(clearAllUseCaseProvider, analyticsProvider, prefsProvider, processScopeProvider);
  }

  // processScope is passed through as given; this factory neither creates nor cancels it.
  public static LogoutViewModelImpl newInstance(ClearAllUseCase clearAllUseCase, Analytics analytics, UserPrefs prefs, CoroutineScope processScope) {
    return new LogoutViewModelImpl(clearAllUseCase, analytics, prefs, processScope);
  }
}
