/*
 * Supplies the application Context by resolving the EvriLinApplication from its provider on each
 * get() and passing it to AppModule.INSTANCE.provideAppContext.
 */
package com.evrilin.di.app;

import android.content.Context;
import com.evrilin.EvriLinApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
  private final Provider<EvriLinApplication> applicationProvider;

  public AppModule_ProvideAppContextFactory(Provider<EvriLinApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideAppContext(applicationProvider.get());
  }

  public static AppModule_ProvideAppContextFactory create(Provider<EvriLinApplication> applicationProvider) {
    return new AppModule_ProvideAppContextFactory(applicationProvider);
  }

  public static Context provideAppContext(EvriLinApplication application) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // Context that comes back from here is never null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppContext(application));
  }
}
