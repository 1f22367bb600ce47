/*
 * Creates a CreateTagUC backed by a TagsRepository. get() resolves the repository provider at call
 * time and delegates to newInstance, which invokes the constructor directly. Each get() therefore
 * yields a new use case, holding whatever repository the provider returns.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.page.tags.TagsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateTagUC_Factory implements Factory<CreateTagUC> {
  private final Provider<TagsRepository> repositoryProvider;

  public CreateTagUC_Factory(Provider<TagsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateTagUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreateTagUC_Factory create(Provider<TagsRepository> repositoryProvider) {
    return new CreateTagUC_Factory(repositoryProvider);
  }

  public static CreateTagUC newInstance(TagsRepository repository) {
    return new CreateTagUC(repository);
  }
}
