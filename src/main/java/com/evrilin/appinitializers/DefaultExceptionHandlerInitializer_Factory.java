/*
 * Creates DefaultExceptionHandlerInitializer objects from the user preferences. get() reads
 * UserPrefs from the stored provider whenever it is called and hands it to newInstance, so each
 * call builds a new initializer. create() only holds the provider.
 */
package com.evrilin.appinitializers;

import com.evrilin.data.prefs.UserPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DefaultExceptionHandlerInitializer_Factory implements Factory<DefaultExceptionHandlerInitializer> {
  private final Provider<UserPrefs> prefsProvider;

  public DefaultExceptionHandlerInitializer_Factory(Provider<UserPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public DefaultExceptionHandlerInitializer get() {
    return newInstance(prefsProvider.get());
  }

  public static DefaultExceptionHandlerInitializer_Factory create(
      Provider<UserPrefs> prefsProvider) {
    return new DefaultExceptionHandlerInitializer_Factory(prefsProvider);
  }

  /**
   * Static path for callers that already hold a UserPrefs.
   */
  public static DefaultExceptionHandlerInitializer newInstance(UserPrefs prefs) {
    return new DefaultExceptionHandlerInitializer(prefs);
  }
}
