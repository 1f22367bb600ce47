/*
 * Creates a BotTimeZoneRefreshUC from UserPrefs and a BotTimeZoneRepository. get() resolves the
 * prefs provider before the repository provider and hands both to newInstance, which calls the
 * constructor in that same argument order. create() and the constructor only store the two
 * providers, so neither dependency is touched until get() runs. Each get() yields a new use case.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.data.repository.bottimezone.BotTimeZoneRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BotTimeZoneRefreshUC_Factory implements Factory<BotTimeZoneRefreshUC> {
  private final Provider<UserPrefs> prefsProvider;

  private final Provider<BotTimeZoneRepository> repositoryProvider;

  public BotTimeZoneRefreshUC_Factory(Provider<UserPrefs> prefsProvider,
      Provider<BotTimeZoneRepository> repositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BotTimeZoneRefreshUC get() {
    return newInstance(prefsProvider.get(), repositoryProvider.get());
  }

  public static BotTimeZoneRefreshUC_Factory create(Provider<UserPrefs> prefsProvider,
      Provider<BotTimeZoneRepository> repositoryProvider) {
    return new BotTimeZoneRefreshUC_Factory(prefsProvider, repositoryProvider);
  }

  public static BotTimeZoneRefreshUC newInstance(UserPrefs prefs, BotTimeZoneRepository repository) {
    return new BotTimeZoneRefreshUC(prefs, repository);
  }
}
