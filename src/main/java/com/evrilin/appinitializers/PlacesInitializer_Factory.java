/*
 * Builds PlacesInitializer objects, which take no dependencies. create() always returns one shared
 * factory from the nested holder, and each get() makes a new initializer.
 */
package com.evrilin.appinitializers;

import dagger.internal.Factory;

public final class PlacesInitializer_Factory implements Factory<PlacesInitializer> {
  @Override
  public PlacesInitializer get() {
    return newInstance();
  }

  public static PlacesInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlacesInitializer newInstance() {
    return new PlacesInitializer();
  }

  private static final class InstanceHolder {
    static final PlacesInitializer_Factory INSTANCE = new PlacesInitializer_Factory();
  }
}
