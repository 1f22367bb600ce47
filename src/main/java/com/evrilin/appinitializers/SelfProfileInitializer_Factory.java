/*
 * Creates SelfProfileInitializer objects from an application-wide coroutine scope and the
 * UpdateSelfProfileUc use case. get() pulls both from their providers at call time, scope first,
 * and passes them to newInstance, so each call returns a new initializer. create() stores the
 * providers and builds nothing.
 */
package com.evrilin.appinitializers;

import com.evrilin.domain.usecase.UpdateSelfProfileUc;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SelfProfileInitializer_Factory implements Factory<SelfProfileInitializer> {
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<UpdateSelfProfileUc> updateSelfProfileProvider;

  public SelfProfileInitializer_Factory(Provider<CoroutineScope> appScopeProvider,
      Provider<UpdateSelfProfileUc> updateSelfProfileProvider) {
    this.appScopeProvider = appScopeProvider;
    this.updateSelfProfileProvider = updateSelfProfileProvider;
  }

  @Override
  public SelfProfileInitializer get() {
    return newInstance(appScopeProvider.get(), updateSelfProfileProvider.get());
  }

  public static SelfProfileInitializer_Factory create(Provider<CoroutineScope> appScopeProvider,
      Provider<UpdateSelfProfileUc> updateSelfProfileProvider) {
    return new SelfProfileInitializer_Factory(appScopeProvider, updateSelfProfileProvider);
  }

  /**
   * Static route for callers that already hold a scope and the use case, bypassing the providers.
   */
  public static SelfProfileInitializer newInstance(CoroutineScope appScope,
      UpdateSelfProfileUc updateSelfProfile) {
    return new SelfProfileInitializer(appScope, updateSelfProfile);
  }
}
