/*
 * Creates ObserveBotTimeZoneUC objects for Dagger from one BotTimeZoneRepository provider. get()
 * queries it on each call before passing the result to newInstance.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.bottimezone.BotTimeZoneRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveBotTimeZoneUC_Factory implements Factory<ObserveBotTimeZoneUC> {
  private final Provider<BotTimeZoneRepository> repositoryProvider;

  public ObserveBotTimeZoneUC_Factory(Provider<BotTimeZoneRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveBotTimeZoneUC get() {
    // Builds a new use case per call; whether the repository is shared depends on the provider.
    return newInstance(repositoryProvider.get());
  }

  public static ObserveBotTimeZoneUC_Factory create(Provider<BotTimeZoneRepository> repositoryProvider) {
    return new ObserveBotTimeZoneUC_Factory(repositoryProvider);
  }

  // Lets a caller that already holds a repository skip the provider.
  public static ObserveBotTimeZoneUC newInstance(BotTimeZoneRepository repository) {
    return new ObserveBotTimeZoneUC(repository);
  }
}
