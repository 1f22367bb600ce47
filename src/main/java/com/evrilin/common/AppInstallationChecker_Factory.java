/*
 * Builds an AppInstallationChecker for injection: get pulls a Context from the provider and passes
 * it to newInstance, which returns an AppInstallationCheckerImpl typed as the interface.
 */
package com.evrilin.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInstallationChecker_Factory implements Factory<AppInstallationChecker> {
  private final Provider<Context> contextProvider;

  public AppInstallationChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInstallationChecker get() {
    // No instance is cached here, so each get constructs a new checker around whatever Context the
    // provider returns.
    return newInstance(contextProvider.get());
  }

  public static AppInstallationChecker_Factory create(Provider<Context> contextProvider) {
    return new AppInstallationChecker_Factory(contextProvider);
  }

  public static AppInstallationChecker newInstance(Context context) {
    return new AppInstallationCheckerImpl(context);
  }
}
