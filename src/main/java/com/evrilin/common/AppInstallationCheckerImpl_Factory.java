/*
 * Supplies AppInstallationCheckerImpl to Dagger from a Context provider, which is read only when
 * get runs, not when the factory is built.
 */
package com.evrilin.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppInstallationCheckerImpl_Factory implements Factory<AppInstallationCheckerImpl> {
  private final Provider<Context> contextProvider;

  public AppInstallationCheckerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInstallationCheckerImpl get() {
    // Builds a new checker on each call. newInstance below does the same for callers that already
    // hold a Context.
    return newInstance(contextProvider.get());
  }

  public static AppInstallationCheckerImpl_Factory create(Provider<Context> contextProvider) {
    return new AppInstallationCheckerImpl_Factory(contextProvider);
  }

  public static AppInstallationCheckerImpl newInstance(Context context) {
    return new AppInstallationCheckerImpl(context);
  }
}
