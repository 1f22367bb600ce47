/*
 * Supplies Gson from the nested SyvoTroApiModule's singleton INSTANCE rather than from ApiModule
 * itself. The factory has no dependencies and null-checks the returned Gson before handing it out.
 */
package com.evrilin.di.app;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Reused on every call; each get() invokes the module again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_SyvoTroApiModule_ProvideGsonFactory implements Factory<Gson> {
  public ApiModule_SyvoTroApiModule_ProvideGsonFactory() {
  }

  @Override
  public Gson get() {
    return provideGson();
  }

  public static ApiModule_SyvoTroApiModule_ProvideGsonFactory create() {
    return new ApiModule_SyvoTroApiModule_ProvideGsonFactory();
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(ApiModule.SyvoTroApiModule.INSTANCE.provideGson());
  }
}
