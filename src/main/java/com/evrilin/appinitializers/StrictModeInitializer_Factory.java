/*
 * Builds StrictModeInitializer objects, which take no dependencies. create() hands back one shared
 * factory, and get() constructs a new initializer on every call.
 */
package com.evrilin.appinitializers;

import dagger.internal.Factory;

public final class StrictModeInitializer_Factory implements Factory<StrictModeInitializer> {
  @Override
  public StrictModeInitializer get() {
    return newInstance();
  }

  public static StrictModeInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StrictModeInitializer newInstance() {
    return new StrictModeInitializer();
  }

  /**
   * The JVM initializes this nested class, and with it the single instance, only when create()
   * first accesses it.
   */
  private static final class InstanceHolder {
    static final StrictModeInitializer_Factory INSTANCE = new StrictModeInitializer_Factory();
  }
}
