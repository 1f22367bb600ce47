/*
 * Supplies ChangeLcBehaviorUC instances. Each one is built by newInstance from whatever
 * PageRepository the provider returns at the moment get() is called.
 */
package com.evrilin.ui.settings.livechat.domain.uc;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeLcBehaviorUC_Factory implements Factory<ChangeLcBehaviorUC> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public ChangeLcBehaviorUC_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public ChangeLcBehaviorUC get() {
    return newInstance(pageRepositoryProvider.get());
  }

  public static ChangeLcBehaviorUC_Factory create(Provider<PageRepository> pageRepositoryProvider) {
    return new ChangeLcBehaviorUC_Factory(pageRepositoryProvider);
  }

  // This is the only place the ChangeLcBehaviorUC constructor is called, so a change to its
  // parameters needs the same change here and in get().
  public static ChangeLcBehaviorUC newInstance(PageRepository pageRepository) {
    return new ChangeLcBehaviorUC(pageRepository);
  }
}
