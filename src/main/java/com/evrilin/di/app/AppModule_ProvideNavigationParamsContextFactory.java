/*
 * Supplies a Map from String keys to Parcelable values, as returned by
 * AppModule.INSTANCE.provideNavigationParamsContext, with no dependencies.
 */
package com.evrilin.di.app;

import android.os.Parcelable;
import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideNavigationParamsContextFactory implements Factory<Map<String, Parcelable>> {
  public AppModule_ProvideNavigationParamsContextFactory() {
  }

  @Override
  public Map<String, Parcelable> get() {
    return provideNavigationParamsContext();
  }

  public static AppModule_ProvideNavigationParamsContextFactory create() {
    return new AppModule_ProvideNavigationParamsContextFactory();
  }

  public static Map<String, Parcelable> provideNavigationParamsContext() {
    // Only the map reference is checked for null; no copy is made here, and its entries pass
    // through as the module returns them.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNavigationParamsContext());
  }
}
