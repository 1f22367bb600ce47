/*
 * Builds FirebaseRemoteConfigInitializer objects, which need no dependencies. One factory, held in
 * a lazily loaded nested class, serves every create() call, while get() still constructs a new
 * initializer each time.
 */
package com.evrilin.appinitializers;

import dagger.internal.Factory;

public final class FirebaseRemoteConfigInitializer_Factory implements Factory<FirebaseRemoteConfigInitializer> {
  @Override
  public FirebaseRemoteConfigInitializer get() {
    return newInstance();
  }

  public static FirebaseRemoteConfigInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfigInitializer newInstance() {
    return new FirebaseRemoteConfigInitializer();
  }

  private static final class InstanceHolder {
    static final FirebaseRemoteConfigInitializer_Factory INSTANCE = new FirebaseRemoteConfigInitializer_Factory();
  }
}
