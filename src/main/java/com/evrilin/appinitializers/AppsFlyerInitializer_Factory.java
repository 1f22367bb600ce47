/*
 * Supplies AppsFlyerInitializer objects to Dagger by reading a String from keyProvider and an
 * AppsFlyerLib from instanceProvider on each get() call and handing both to the initializer's
 * constructor.
 */
package com.evrilin.appinitializers;

import com.appsflyer.AppsFlyerLib;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppsFlyerInitializer_Factory implements Factory<AppsFlyerInitializer> {
  private final Provider<String> keyProvider;

  private final Provider<AppsFlyerLib> instanceProvider;

  public AppsFlyerInitializer_Factory(Provider<String> keyProvider,
      Provider<AppsFlyerLib> instanceProvider) {
    this.keyProvider = keyProvider;
    this.instanceProvider = instanceProvider;
  }

  @Override
  public AppsFlyerInitializer get() {
    return newInstance(keyProvider.get(), instanceProvider.get());
  }

  public static AppsFlyerInitializer_Factory create(Provider<String> keyProvider,
      Provider<AppsFlyerLib> instanceProvider) {
    return new AppsFlyerInitializer_Factory(keyProvider, instanceProvider);
  }

  /**
   * Skips the providers, so a caller that already holds the key and the library can build an
   * initializer directly; each call returns a new object.
   */
  public static AppsFlyerInitializer newInstance(String key, AppsFlyerLib instance) {
    return new AppsFlyerInitializer(key, instance);
  }
}
