/*
 * Supplies AcceptLanguageInterceptor objects through one shared factory, while get and newInstance
 * build a new interceptor on every call because it needs no dependencies.
 */
package com.evrilin.data.api.interceptor;

import dagger.internal.Factory;

public final class AcceptLanguageInterceptor_Factory implements Factory<AcceptLanguageInterceptor> {
  @Override
  public AcceptLanguageInterceptor get() {
    return newInstance();
  }

  public static AcceptLanguageInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AcceptLanguageInterceptor newInstance() {
    return new AcceptLanguageInterceptor();
  }

  /**
   * The holder class sets INSTANCE only when create first touches it, and JVM class initialization
   * makes that happen once.
   */
  private static final class InstanceHolder {
    static final AcceptLanguageInterceptor_Factory INSTANCE = new AcceptLanguageInterceptor_Factory();
  }
}
