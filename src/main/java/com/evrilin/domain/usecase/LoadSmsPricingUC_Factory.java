/*
 * Dagger factory for LoadSmsPricingUC, whose only dependency is UserPrefs. get() takes the prefs
 * from the provider and constructs the use case with them.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.prefs.UserPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadSmsPricingUC_Factory implements Factory<LoadSmsPricingUC> {
  // Read on each get(), not in the constructor, so creating the factory does not ask the provider
  // for UserPrefs.
  private final Provider<UserPrefs> prefsProvider;

  public LoadSmsPricingUC_Factory(Provider<UserPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LoadSmsPricingUC get() {
    return newInstance(prefsProvider.get());
  }

  public static LoadSmsPricingUC_Factory create(Provider<UserPrefs> prefsProvider) {
    return new LoadSmsPricingUC_Factory(prefsProvider);
  }

  public static LoadSmsPricingUC newInstance(UserPrefs prefs) {
    return new LoadSmsPricingUC(prefs);
  }
}
