/*
 * Lets Dagger build ConnectivityChecker from a Context provider. create wraps the provider in a
 * factory. Each get() takes a Context from it and passes it through newInstance to the
 * constructor, so every get() yields a new checker.
 */
package com.evrilin.data.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectivityChecker_Factory implements Factory<ConnectivityChecker> {
  private final Provider<Context> contextProvider;

  public ConnectivityChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityChecker get() {
    return newInstance(contextProvider.get());
  }

  public static ConnectivityChecker_Factory create(Provider<Context> contextProvider) {
    return new ConnectivityChecker_Factory(contextProvider);
  }

  public static ConnectivityChecker newInstance(Context context) {
    return new ConnectivityChecker(context);
  }
}
