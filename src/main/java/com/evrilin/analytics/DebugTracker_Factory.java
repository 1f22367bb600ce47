/*
 * Creates DebugTracker objects from a Context and DevPrefs. get() pulls both values from their
 * providers at call time and passes them to newInstance, so every call yields a new tracker.
 * create() only stores the providers and builds nothing.
 */
package com.evrilin.analytics;

import android.content.Context;

import com.evrilin.data.prefs.DevPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DebugTracker_Factory implements Factory<DebugTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<DevPrefs> devPrefsProvider;

  public DebugTracker_Factory(Provider<Context> contextProvider,
      Provider<DevPrefs> devPrefsProvider) {
    this.contextProvider = contextProvider;
    this.devPrefsProvider = devPrefsProvider;
  }

  @Override
  public DebugTracker get() {
    return newInstance(contextProvider.get(), devPrefsProvider.get());
  }

  public static DebugTracker_Factory create(Provider<Context> contextProvider,
      Provider<DevPrefs> devPrefsProvider) {
    return new DebugTracker_Factory(contextProvider, devPrefsProvider);
  }

  /**
   * Builds directly from ready values, without any provider.
   */
  public static DebugTracker newInstance(Context context, DevPrefs devPrefs) {
    return new DebugTracker(context, devPrefs);
  }
}
