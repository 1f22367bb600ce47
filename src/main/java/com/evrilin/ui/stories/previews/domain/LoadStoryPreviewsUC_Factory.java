/*
 * Builds a LoadStoryPreviewsUC around the StoriesRepository its provider supplies; get asks the
 * provider on every call and builds a new use case, while newInstance takes a repository directly.
 */
package com.evrilin.ui.stories.previews.domain;

import com.evrilin.ui.stories.base.domain.StoriesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadStoryPreviewsUC_Factory implements Factory<LoadStoryPreviewsUC> {
  private final Provider<StoriesRepository> repositoryProvider;

  public LoadStoryPreviewsUC_Factory(Provider<StoriesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadStoryPreviewsUC get() {
    // Two calls give two use cases, which share a repository only if the provider returns the same
    // one.
    return newInstance(repositoryProvider.get());
  }

  public static LoadStoryPreviewsUC_Factory create(Provider<StoriesRepository> repositoryProvider) {
    return new LoadStoryPreviewsUC_Factory(repositoryProvider);
  }

  public static LoadStoryPreviewsUC newInstance(StoriesRepository repository) {
    return new LoadStoryPreviewsUC(repository);
  }
}
