/*
 * Builds ObserveMyIdUC for Dagger from a UserPrefs provider rather than a repository. get()
 * resolves the provider once per call and passes the result to newInstance, which runs the
 * constructor.
 */
package com.evrilin.domain.usecase.observe;

import com.evrilin.data.prefs.UserPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveMyIdUC_Factory implements Factory<ObserveMyIdUC> {
  private final Provider<UserPrefs> userPrefsProvider;

  public ObserveMyIdUC_Factory(Provider<UserPrefs> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public ObserveMyIdUC get() {
    // Each call yields a distinct use case instance.
    return newInstance(userPrefsProvider.get());
  }

  public static ObserveMyIdUC_Factory create(Provider<UserPrefs> userPrefsProvider) {
    return new ObserveMyIdUC_Factory(userPrefsProvider);
  }

  public static ObserveMyIdUC newInstance(UserPrefs userPrefs) {
    return new ObserveMyIdUC(userPrefs);
  }
}
