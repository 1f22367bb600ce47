/*
 * Builds a PushTokenSyncInitializer from the app scope and the token sync use case: get() draws
 * one value from each provider per call and passes them to newInstance, so every get() returns a
 * new initializer.
 */
package com.evrilin.push;

import com.evrilin.domain.usecase.SyncPushTokenUC;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushTokenSyncInitializer_Factory implements Factory<PushTokenSyncInitializer> {
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<SyncPushTokenUC> syncPushTokenUCProvider;

  public PushTokenSyncInitializer_Factory(Provider<CoroutineScope> appScopeProvider, Provider<SyncPushTokenUC> syncPushTokenUCProvider) {
    this.appScopeProvider = appScopeProvider;
    this.syncPushTokenUCProvider = syncPushTokenUCProvider;
  }

  @Override
  public PushTokenSyncInitializer get() {
    return newInstance(appScopeProvider.get(), syncPushTokenUCProvider.get());
  }

  public static PushTokenSyncInitializer_Factory create(Provider<CoroutineScope> appScopeProvider, Provider<SyncPushTokenUC> syncPushTokenUCProvider) {
    return new PushTokenSyncInitializer_Factory(appScopeProvider, syncPushTokenUCProvider);
  }

  // Usable without a factory object when both dependencies are already at hand; the scope comes
  // first, then the use case, as the constructor takes them.
  public static PushTokenSyncInitializer newInstance(CoroutineScope appScope, SyncPushTokenUC syncPushTokenUC) {
    return new PushTokenSyncInitializer(appScope, syncPushTokenUC);
  }
}
