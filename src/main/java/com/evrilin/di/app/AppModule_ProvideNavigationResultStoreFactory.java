/*
 * Supplies the NavigationResultStore from AppModule.INSTANCE.provideNavigationResultStore; the
 * factory holds no fields, so it neither creates nor remembers the store itself.
 */
package com.evrilin.di.app;

import com.evrilin.common.navigation.result.NavigationResultStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideNavigationResultStoreFactory implements Factory<NavigationResultStore> {
  public AppModule_ProvideNavigationResultStoreFactory() {
  }

  @Override
  public NavigationResultStore get() {
    return provideNavigationResultStore();
  }

  public static AppModule_ProvideNavigationResultStoreFactory create() {
    return new AppModule_ProvideNavigationResultStoreFactory();
  }

  public static NavigationResultStore provideNavigationResultStore() {
    // A null from the module becomes a NullPointerException here rather than a later failure
    // wherever the store is used.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNavigationResultStore());
  }
}
