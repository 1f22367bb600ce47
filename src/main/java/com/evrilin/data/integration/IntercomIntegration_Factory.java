/*
 * Supplies IntercomIntegration objects, each built from the Application read out of a stored
 * provider. The provider is read only when get runs, and each call builds a new object.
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
public final class IntercomIntegration_Factory implements Factory<IntercomIntegration> {
  private final Provider<Application> applicationProvider;

  public IntercomIntegration_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IntercomIntegration get() {
    // Reads the provider again on every call, so nothing is kept between calls.
    return newInstance(applicationProvider.get());
  }

  public static IntercomIntegration_Factory create(Provider<Application> applicationProvider) {
    return new IntercomIntegration_Factory(applicationProvider);
  }

  public static IntercomIntegration newInstance(Application application) {
    // Used by get, and callable directly when an Application is already at hand.
    return new IntercomIntegration(application);
  }
}
