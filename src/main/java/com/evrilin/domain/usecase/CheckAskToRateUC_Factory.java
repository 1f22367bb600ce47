/*
 * Creates a CheckAskToRateUC from UserPrefs. get() resolves the prefs provider and passes the
 * value to newInstance, which calls the constructor directly. Nothing is cached, so each get()
 * returns a fresh use case.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.prefs.UserPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckAskToRateUC_Factory implements Factory<CheckAskToRateUC> {
  private final Provider<UserPrefs> prefsProvider;

  public CheckAskToRateUC_Factory(Provider<UserPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CheckAskToRateUC get() {
    return newInstance(prefsProvider.get());
  }

  public static CheckAskToRateUC_Factory create(Provider<UserPrefs> prefsProvider) {
    return new CheckAskToRateUC_Factory(prefsProvider);
  }

  public static CheckAskToRateUC newInstance(UserPrefs prefs) {
    return new CheckAskToRateUC(prefs);
  }
}
