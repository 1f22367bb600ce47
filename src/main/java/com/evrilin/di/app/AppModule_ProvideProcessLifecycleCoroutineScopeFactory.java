/*
 * Supplies a CoroutineScope that AppModule.INSTANCE.provideProcessLifecycleCoroutineScope derives
 * from a LifecycleOwner, which get() resolves from its provider. The scope therefore depends on
 * whatever LifecycleOwner that provider yields.
 */
package com.evrilin.di.app;

import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideProcessLifecycleCoroutineScopeFactory implements Factory<CoroutineScope> {
  // The provider is resolved lazily in get(), so constructing this factory does not need the
  // LifecycleOwner yet.
  private final Provider<LifecycleOwner> processLifecycleOwnerProvider;

  public AppModule_ProvideProcessLifecycleCoroutineScopeFactory(Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    this.processLifecycleOwnerProvider = processLifecycleOwnerProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideProcessLifecycleCoroutineScope(processLifecycleOwnerProvider.get());
  }

  public static AppModule_ProvideProcessLifecycleCoroutineScopeFactory create(Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    return new AppModule_ProvideProcessLifecycleCoroutineScopeFactory(processLifecycleOwnerProvider);
  }

  public static CoroutineScope provideProcessLifecycleCoroutineScope(LifecycleOwner processLifecycleOwner) {
    // A null scope from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProcessLifecycleCoroutineScope(processLifecycleOwner));
  }
}
