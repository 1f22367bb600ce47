/*
 * Builds LoadTagsWithStateUC from a tags repository provider and a users repository provider.
 * get() resolves both, tags first, and passes them to newInstance, the only caller of the
 * constructor here. create just stores the providers for later.
 */
package com.evrilin.ui.profile.tags.edit.domain;

import com.evrilin.data.repository.page.tags.TagsRepository;
import com.evrilin.data.repository.user.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadTagsWithStateUC_Factory implements Factory<LoadTagsWithStateUC> {
  private final Provider<TagsRepository> tagsRepoProvider;

  private final Provider<UsersRepository> usersRepoProvider;

  public LoadTagsWithStateUC_Factory(Provider<TagsRepository> tagsRepoProvider, Provider<UsersRepository> usersRepoProvider) {
    this.tagsRepoProvider = tagsRepoProvider;
    this.usersRepoProvider = usersRepoProvider;
  }

  // Each call builds a new use case; whether the repositories are shared depends on what the
  // providers return.
  @Override
  public LoadTagsWithStateUC get() {
    return newInstance(tagsRepoProvider.get(), usersRepoProvider.get());
  }

  public static LoadTagsWithStateUC_Factory create(Provider<TagsRepository> tagsRepoProvider, Provider<UsersRepository> usersRepoProvider) {
    return new LoadTagsWithStateUC_Factory(tagsRepoProvider, usersRepoProvider);
  }

  public static LoadTagsWithStateUC newInstance(TagsRepository tagsRepo, UsersRepository usersRepo) {
    return new LoadTagsWithStateUC(tagsRepo, usersRepo);
  }
}
