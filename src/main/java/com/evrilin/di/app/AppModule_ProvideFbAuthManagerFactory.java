/*
 * Supplies an FbAuthManager from AppModule.INSTANCE.provideFbAuthManager with no inputs; the
 * stateless factory forwards the call and rejects a null result through checkNotNullFromProvides,
 * which throws a NullPointerException.
 */
package com.evrilin.di.app;

import com.evrilin.ui.signin.base.presentation.FbAuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideFbAuthManagerFactory implements Factory<FbAuthManager> {
  public AppModule_ProvideFbAuthManagerFactory() {
  }

  @Override
  public FbAuthManager get() {
    return provideFbAuthManager();
  }

  public static AppModule_ProvideFbAuthManagerFactory create() {
    return new AppModule_ProvideFbAuthManagerFactory();
  }

  public static FbAuthManager provideFbAuthManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFbAuthManager());
  }
}
