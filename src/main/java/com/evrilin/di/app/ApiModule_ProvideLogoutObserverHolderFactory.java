/*
 * Supplies the LogoutObserverHolder from ApiModule's singleton INSTANCE. The factory has no fields
 * and no dependencies, and each get() delegates to the static method, which null-checks the
 * module's result.
 */
package com.evrilin.di.app;

import com.evrilin.ui.logout.domain.LogoutObserverHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideLogoutObserverHolderFactory implements Factory<LogoutObserverHolder> {
  public ApiModule_ProvideLogoutObserverHolderFactory() {
  }

  @Override
  public LogoutObserverHolder get() {
    return provideLogoutObserverHolder();
  }

  public static ApiModule_ProvideLogoutObserverHolderFactory create() {
    return new ApiModule_ProvideLogoutObserverHolderFactory();
  }

  // Any sharing of the holder between consumers depends on what the module returns; this method
  // adds no caching of its own.
  public static LogoutObserverHolder provideLogoutObserverHolder() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideLogoutObserverHolder());
  }
}
