/*
 * Creates LoadSeqsWithStateUC through its constructor, passing a UsersRepository and a
 * PageRepository taken from providers. Each get() call builds a new use case and reads both
 * providers again. The create() and newInstance() methods let callers build the factory or the use
 * case directly.
 */
package com.evrilin.ui.profile.sequences.edit.domain;

import com.evrilin.data.repository.page.PageRepository;
import com.evrilin.data.repository.user.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoadSeqsWithStateUC_Factory implements Factory<LoadSeqsWithStateUC> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<PageRepository> pageRepositoryProvider;

  public LoadSeqsWithStateUC_Factory(Provider<UsersRepository> usersRepositoryProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public LoadSeqsWithStateUC get() {
    // The users provider is read before the page provider; if either get() throws, no use case is
    // built.
    return newInstance(usersRepositoryProvider.get(), pageRepositoryProvider.get());
  }

  public static LoadSeqsWithStateUC_Factory create(Provider<UsersRepository> usersRepositoryProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    return new LoadSeqsWithStateUC_Factory(usersRepositoryProvider, pageRepositoryProvider);
  }

  /**
   * The repositories go to the constructor in users-then-page order, and nothing is checked or
   * cached here.
   */
  public static LoadSeqsWithStateUC newInstance(UsersRepository usersRepository,
      PageRepository pageRepository) {
    return new LoadSeqsWithStateUC(usersRepository, pageRepository);
  }
}
