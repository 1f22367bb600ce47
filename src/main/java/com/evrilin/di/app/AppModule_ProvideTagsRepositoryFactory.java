/*
 * Supplies a TagsRepository that AppModule.INSTANCE.provideTagsRepository builds from a TagsApi
 * and a CoroutineDispatcher, both resolved from their providers on each get().
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.TagsApi;
import com.evrilin.data.repository.page.tags.TagsRepository;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideTagsRepositoryFactory implements Factory<TagsRepository> {
  private final Provider<TagsApi> tagsApiProvider;

  // This is typed only as CoroutineDispatcher, so which dispatcher arrives here is decided by how
  // this provider is wired, not by this class.
  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  public AppModule_ProvideTagsRepositoryFactory(Provider<TagsApi> tagsApiProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    this.tagsApiProvider = tagsApiProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
  }

  @Override
  public TagsRepository get() {
    // The API provider is queried first, then the dispatcher provider.
    return provideTagsRepository(tagsApiProvider.get(), apiDispatcherProvider.get());
  }

  public static AppModule_ProvideTagsRepositoryFactory create(Provider<TagsApi> tagsApiProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    return new AppModule_ProvideTagsRepositoryFactory(tagsApiProvider, apiDispatcherProvider);
  }

  public static TagsRepository provideTagsRepository(TagsApi tagsApi, CoroutineDispatcher apiDispatcher) {
    // A null repository from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTagsRepository(tagsApi, apiDispatcher));
  }
}
