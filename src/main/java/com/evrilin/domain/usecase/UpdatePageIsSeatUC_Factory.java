/*
 * Creates UpdatePageIsSeatUC objects for Dagger. get() reads a PageRepository and a CoroutineScope
 * from the two stored providers and passes them to newInstance.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.page.PageRepository;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdatePageIsSeatUC_Factory implements Factory<UpdatePageIsSeatUC> {
  private final Provider<PageRepository> pageRepositoryProvider;

  // The scope handed to the use case comes from here; this factory neither creates nor cancels it.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public UpdatePageIsSeatUC_Factory(Provider<PageRepository> pageRepositoryProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public UpdatePageIsSeatUC get() {
    // Repository first, then scope, matching the constructor; each call builds a new use case.
    return newInstance(pageRepositoryProvider.get(), coroutineScopeProvider.get());
  }

  public static UpdatePageIsSeatUC_Factory create(Provider<PageRepository> pageRepositoryProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new UpdatePageIsSeatUC_Factory(pageRepositoryProvider, coroutineScopeProvider);
  }

  // For callers already holding both values.
  public static UpdatePageIsSeatUC newInstance(PageRepository pageRepository, CoroutineScope coroutineScope) {
    return new UpdatePageIsSeatUC(pageRepository, coroutineScope);
  }
}
