/*
 * Supplies an androidx CredentialManager: get() resolves a Context from its provider and hands it
 * to AppModule.INSTANCE.provideCredentialManager.
 */
package com.evrilin.di.app;

import android.content.Context;
import androidx.credentials.CredentialManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCredentialManagerFactory implements Factory<CredentialManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideCredentialManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CredentialManager get() {
    return provideCredentialManager(contextProvider.get());
  }

  public static AppModule_ProvideCredentialManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideCredentialManagerFactory(contextProvider);
  }

  public static CredentialManager provideCredentialManager(Context context) {
    // A null return from the module becomes a NullPointerException here, so callers of this static
    // method, get() included, receive only a non-null manager.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCredentialManager(context));
  }
}
