/*
 * Supplies the user-agent String and needs no inputs. get and the static provideUserAgent both
 * call ApiModule.INSTANCE.provideUserAgent and reject a null result.
 */
package com.evrilin.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideUserAgentFactory implements Factory<String> {
  @Override
  public String get() {
    return provideUserAgent();
  }

  public static ApiModule_ProvideUserAgentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideUserAgent() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUserAgent());
  }

  /**
   * Holds the only instance create returns. The JVM builds it on first access to this class, and
   * class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final ApiModule_ProvideUserAgentFactory INSTANCE = new ApiModule_ProvideUserAgentFactory();
  }
}
