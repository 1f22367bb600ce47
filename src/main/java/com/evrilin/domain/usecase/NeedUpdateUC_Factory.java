/*
 * Creates NeedUpdateUC objects for Dagger. get() reads UserPrefs and a NeedUpdateRepository from
 * the two stored providers and passes both to newInstance, which calls the constructor directly.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.data.repository.update.NeedUpdateRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NeedUpdateUC_Factory implements Factory<NeedUpdateUC> {
  private final Provider<UserPrefs> prefsProvider;

  private final Provider<NeedUpdateRepository> repositoryProvider;

  public NeedUpdateUC_Factory(Provider<UserPrefs> prefsProvider, Provider<NeedUpdateRepository> repositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NeedUpdateUC get() {
    // Prefs are fetched before the repository, in constructor order, and a new NeedUpdateUC is
    // built on every call.
    return newInstance(prefsProvider.get(), repositoryProvider.get());
  }

  // Only stores the providers; nothing is resolved here.
  public static NeedUpdateUC_Factory create(Provider<UserPrefs> prefsProvider, Provider<NeedUpdateRepository> repositoryProvider) {
    return new NeedUpdateUC_Factory(prefsProvider, repositoryProvider);
  }

  public static NeedUpdateUC newInstance(UserPrefs prefs, NeedUpdateRepository repository) {
    return new NeedUpdateUC(prefs, repository);
  }
}
