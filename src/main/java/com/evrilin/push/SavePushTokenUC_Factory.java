/*
 * Creates a SavePushTokenUC from the user prefs and the token sync use case; get() pulls both from
 * their providers on every call and constructs a new use case through newInstance, so nothing is
 * cached here.
 */
package com.evrilin.push;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.usecase.SyncPushTokenUC;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavePushTokenUC_Factory implements Factory<SavePushTokenUC> {
  private final Provider<UserPrefs> prefsProvider;

  private final Provider<SyncPushTokenUC> syncPushTokenUCProvider;

  public SavePushTokenUC_Factory(Provider<UserPrefs> prefsProvider, Provider<SyncPushTokenUC> syncPushTokenUCProvider) {
    this.prefsProvider = prefsProvider;
    this.syncPushTokenUCProvider = syncPushTokenUCProvider;
  }

  // Prefs are fetched before the sync use case, matching the constructor's argument order.
  @Override
  public SavePushTokenUC get() {
    return newInstance(prefsProvider.get(), syncPushTokenUCProvider.get());
  }

  public static SavePushTokenUC_Factory create(Provider<UserPrefs> prefsProvider, Provider<SyncPushTokenUC> syncPushTokenUCProvider) {
    return new SavePushTokenUC_Factory(prefsProvider, syncPushTokenUCProvider);
  }

  public static SavePushTokenUC newInstance(UserPrefs prefs, SyncPushTokenUC syncPushTokenUC) {
    return new SavePushTokenUC(prefs, syncPushTokenUC);
  }
}
