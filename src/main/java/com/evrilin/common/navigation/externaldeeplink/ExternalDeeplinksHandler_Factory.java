/*
 * Builds ExternalDeeplinksHandler objects for Dagger. Each get() call pulls the current handler
 * set and UserPrefs from their providers and passes them to newInstance, which calls the
 * constructor. create only wraps the two providers, and newInstance serves callers that already
 * hold both values.
 */
package com.evrilin.common.navigation.externaldeeplink;

import com.evrilin.data.prefs.UserPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Set;

public final class ExternalDeeplinksHandler_Factory implements Factory<ExternalDeeplinksHandler> {
  private final Provider<Set<ExternalDeeplinkHandler>> handlersProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public ExternalDeeplinksHandler_Factory(Provider<Set<ExternalDeeplinkHandler>> handlersProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.handlersProvider = handlersProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public ExternalDeeplinksHandler get() {
    // Both providers are asked again on every get(), so each handler built receives whatever the
    // providers return at that moment.
    return newInstance(handlersProvider.get(), userPrefsProvider.get());
  }

  public static ExternalDeeplinksHandler_Factory create(
      Provider<Set<ExternalDeeplinkHandler>> handlersProvider, Provider<UserPrefs> userPrefsProvider) {
    return new ExternalDeeplinksHandler_Factory(handlersProvider, userPrefsProvider);
  }

  public static ExternalDeeplinksHandler newInstance(Set<ExternalDeeplinkHandler> handlers,
      UserPrefs userPrefs) {
    return new ExternalDeeplinksHandler(handlers, userPrefs);
  }
}
