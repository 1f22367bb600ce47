/*
 * Supplies StethoInitializer objects: get() and newInstance() both build a fresh one through the
 * no-argument constructor, while create() always returns the same shared factory.
 */
package com.evrilin.appinitializers;

import dagger.internal.Factory;

public final class StethoInitializer_Factory implements Factory<StethoInitializer> {
  @Override
  public StethoInitializer get() {
    return newInstance();
  }

  public static StethoInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StethoInitializer newInstance() {
    return new StethoInitializer();
  }

  private static final class InstanceHolder {
    private static final StethoInitializer_Factory INSTANCE = new StethoInitializer_Factory();
  }
}
