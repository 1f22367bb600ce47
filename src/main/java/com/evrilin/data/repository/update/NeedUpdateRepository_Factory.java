/*
 * Lets Dagger build NeedUpdateRepository from an UpdateScreenApi provider and a
 * CoroutineDispatcher provider. create stores both in a new factory. get() reads one value from
 * each, and newInstance passes them to the constructor, so every get() builds a new repository.
 * newInstance also takes values already at hand, skipping the providers.
 */
package com.evrilin.data.repository.update;

import com.evrilin.data.api.service.rest.UpdateScreenApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NeedUpdateRepository_Factory implements Factory<NeedUpdateRepository> {
  private final Provider<UpdateScreenApi> updateScreenApiProvider;

  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  public NeedUpdateRepository_Factory(Provider<UpdateScreenApi> updateScreenApiProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    this.updateScreenApiProvider = updateScreenApiProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
  }

  @Override
  public NeedUpdateRepository get() {
    // Each call asks both providers again, so their own bindings decide whether the api and
    // dispatcher are shared between repositories.
    return newInstance(updateScreenApiProvider.get(), apiDispatcherProvider.get());
  }

  public static NeedUpdateRepository_Factory create(Provider<UpdateScreenApi> updateScreenApiProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    return new NeedUpdateRepository_Factory(updateScreenApiProvider, apiDispatcherProvider);
  }

  public static NeedUpdateRepository newInstance(UpdateScreenApi updateScreenApi, CoroutineDispatcher apiDispatcher) {
    return new NeedUpdateRepository(updateScreenApi, apiDispatcher);
  }
}
