/*
 * Builds LoadStoryUc around the StoriesRepository bound in the graph: get() reads the provider
 * once per call and passes the value to newInstance, which calls the constructor; create() only
 * stores the provider.
 */
package com.evrilin.ui.stories.pages.domain;

import com.evrilin.ui.stories.base.domain.StoriesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadStoryUc_Factory implements Factory<LoadStoryUc> {
  private final Provider<StoriesRepository> repositoryProvider;

  public LoadStoryUc_Factory(Provider<StoriesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadStoryUc get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoadStoryUc_Factory create(Provider<StoriesRepository> repositoryProvider) {
    return new LoadStoryUc_Factory(repositoryProvider);
  }

  public static LoadStoryUc newInstance(StoriesRepository repository) {
    return new LoadStoryUc(repository);
  }
}
