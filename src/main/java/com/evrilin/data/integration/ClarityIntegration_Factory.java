/*
 * Creates a ClarityIntegration from the Application supplied by a provider, building a new
 * instance on each get call. The provider is read only inside get.
 */
package com.evrilin.data.integration;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ClarityIntegration_Factory implements Factory<ClarityIntegration> {
  private final Provider<Application> applicationProvider;

  public ClarityIntegration_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ClarityIntegration get() {
    // The Application is fetched at call time and not cached by this factory.
    return newInstance(applicationProvider.get());
  }

  public static ClarityIntegration_Factory create(Provider<Application> applicationProvider) {
    return new ClarityIntegration_Factory(applicationProvider);
  }

  // Builds directly from an Application that the caller already holds.
  public static ClarityIntegration newInstance(Application application) {
    return new ClarityIntegration(application);
  }
}
