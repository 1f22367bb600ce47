/*
 * Creates a ClearAllUseCase from six dependencies: UserPrefs, the AppDatabase, an FbAuthManager,
 * an androidx CredentialManager, a PushMessageDismisser and a CoroutineDispatcher. The constructor
 * and create() only store the providers. get() resolves all six in that order and passes them to
 * newInstance, which forwards them by position to the ClearAllUseCase constructor. Each get()
 * builds a new use case.
 */
package com.evrilin.domain.usecase;

import androidx.credentials.CredentialManager;

import com.evrilin.data.db.AppDatabase;
import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.push.PushMessageDismisser;
import com.evrilin.ui.signin.base.presentation.FbAuthManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClearAllUseCase_Factory implements Factory<ClearAllUseCase> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<AppDatabase> dbProvider;

  private final Provider<FbAuthManager> fbAuthManagerProvider;

  private final Provider<CredentialManager> credentialManagerProvider;

  private final Provider<PushMessageDismisser> pushMessageDismisserProvider;

  // Declared as a plain CoroutineDispatcher. Its argument position in newInstance is what delivers
  // it to the use case's dbDispatcher parameter.
  private final Provider<CoroutineDispatcher> dbDispatcherProvider;

  public ClearAllUseCase_Factory(Provider<UserPrefs> userPrefsProvider,
      Provider<AppDatabase> dbProvider, Provider<FbAuthManager> fbAuthManagerProvider,
      Provider<CredentialManager> credentialManagerProvider,
      Provider<PushMessageDismisser> pushMessageDismisserProvider,
      Provider<CoroutineDispatcher> dbDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.dbProvider = dbProvider;
    this.fbAuthManagerProvider = fbAuthManagerProvider;
    this.credentialManagerProvider = credentialManagerProvider;
    this.pushMessageDismisserProvider = pushMessageDismisserProvider;
    this.dbDispatcherProvider = dbDispatcherProvider;
  }

  @Override
  public ClearAllUseCase get() {
    // All six providers are resolved on every call, whether or not the use case later needs each
    // of them. A provider that throws prevents construction.
    return newInstance(userPrefsProvider.get(), dbProvider.get(), fbAuthManagerProvider.get(), credentialManagerProvider.get(), pushMessageDismisserProvider.get(), dbDispatcherProvider.get());
  }

  public static ClearAllUseCase_Factory create(Provider<UserPrefs> userPrefsProvider,
      Provider<AppDatabase> dbProvider, Provider<FbAuthManager> fbAuthManagerProvider,
      Provider<CredentialManager> credentialManagerProvider,
      Provider<PushMessageDismisser> pushMessageDismisserProvider,
      Provider<CoroutineDispatcher> dbDispatcherProvider) {
    return new ClearAllUseCase_Factory(userPrefsProvider, dbProvider, fbAuthManagerProvider, credentialManagerProvider, pushMessageDismisserProvider, dbDispatcherProvider);
  }

  public static ClearAllUseCase newInstance(UserPrefs userPrefs, AppDatabase db,
      FbAuthManager fbAuthManager, CredentialManager credentialManager,
      PushMessageDismisser pushMessageDismisser, CoroutineDispatcher dbDispatcher) {
    return new ClearAllUseCase(userPrefs, db, fbAuthManager, credentialManager, pushMessageDismisser, dbDispatcher);
  }
}
