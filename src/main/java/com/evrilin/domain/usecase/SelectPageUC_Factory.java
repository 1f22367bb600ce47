/*
 * Creates SelectPageUC objects for Dagger. get() reads UserPrefs, a BotTimeZoneRepository and a
 * CoroutineScope from the three stored providers and passes them, in that order, to newInstance.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.data.repository.bottimezone.BotTimeZoneRepository;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectPageUC_Factory implements Factory<SelectPageUC> {
  private final Provider<UserPrefs> prefsProvider;

  private final Provider<BotTimeZoneRepository> repositoryProvider;

  // The scope comes from this provider as it is; this factory neither creates nor cancels it.
  private final Provider<CoroutineScope> appScopeProvider;

  public SelectPageUC_Factory(Provider<UserPrefs> prefsProvider, Provider<BotTimeZoneRepository> repositoryProvider, Provider<CoroutineScope> appScopeProvider) {
    this.prefsProvider = prefsProvider;
    this.repositoryProvider = repositoryProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public SelectPageUC get() {
    // A new SelectPageUC is built on each call, with prefs, repository and scope resolved in that
    // order.
    return newInstance(prefsProvider.get(), repositoryProvider.get(), appScopeProvider.get());
  }

  public static SelectPageUC_Factory create(Provider<UserPrefs> prefsProvider, Provider<BotTimeZoneRepository> repositoryProvider, Provider<CoroutineScope> appScopeProvider) {
    return new SelectPageUC_Factory(prefsProvider, repositoryProvider, appScopeProvider);
  }

  // Parameter order mirrors the constructor.
  public static SelectPageUC newInstance(UserPrefs prefs, BotTimeZoneRepository repository, CoroutineScope appScope) {
    return new SelectPageUC(prefs, repository, appScope);
  }
}
