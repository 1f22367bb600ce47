/*
 * Supplies the Moshi instance from ApiModule's singleton INSTANCE. The factory needs no
 * dependencies and caches nothing, and it null-checks the module's result before returning it.
 */
package com.evrilin.di.app;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideMoshiFactory implements Factory<Moshi> {
  public ApiModule_ProvideMoshiFactory() {
  }

  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static ApiModule_ProvideMoshiFactory create() {
    return new ApiModule_ProvideMoshiFactory();
  }

  public static Moshi provideMoshi() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideMoshi());
  }
}
