/*
 * Supplies GooglePlayServicesChecker to Dagger from a Context provider. The provider is stored at
 * construction and read only inside get.
 */
package com.evrilin.common.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GooglePlayServicesChecker_Factory implements Factory<GooglePlayServicesChecker> {
  private final Provider<Context> contextProvider;

  public GooglePlayServicesChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GooglePlayServicesChecker get() {
    // Each call resolves the Context again and builds a new checker through newInstance; nothing
    // is cached here.
    return newInstance(contextProvider.get());
  }

  public static GooglePlayServicesChecker_Factory create(Provider<Context> contextProvider) {
    return new GooglePlayServicesChecker_Factory(contextProvider);
  }

  public static GooglePlayServicesChecker newInstance(Context context) {
    return new GooglePlayServicesChecker(context);
  }
}
