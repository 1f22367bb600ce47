/*
 * Dagger factory that builds LoadPageTagsUC from a TagsRepository, taken from its provider each
 * time get() runs.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.page.tags.TagsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadPageTagsUC_Factory implements Factory<LoadPageTagsUC> {
  private final Provider<TagsRepository> repositoryProvider;

  public LoadPageTagsUC_Factory(Provider<TagsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadPageTagsUC get() {
    return newInstance(repositoryProvider.get());
  }

  // Only wraps the provider in a factory; nothing is resolved until get() is called.
  public static LoadPageTagsUC_Factory create(Provider<TagsRepository> repositoryProvider) {
    return new LoadPageTagsUC_Factory(repositoryProvider);
  }

  // Direct construction with an existing repository; get() routes through here after resolving the
  // provider.
  public static LoadPageTagsUC newInstance(TagsRepository repository) {
    return new LoadPageTagsUC(repository);
  }
}
