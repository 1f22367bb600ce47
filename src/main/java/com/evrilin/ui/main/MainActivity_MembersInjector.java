/*
 * Sets the two injected fields of a MainActivity. injectMembers takes a ViewModelProvider.Factory
 * and a UserPrefs from their providers and assigns them in that order through the static inject
 * methods.
 */
package com.evrilin.ui.main;

import androidx.lifecycle.ViewModelProvider;
import com.evrilin.data.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public MainActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider, Provider<UserPrefs> userPrefsProvider) {
    this.factoryProvider = factoryProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<ViewModelProvider.Factory> factoryProvider, Provider<UserPrefs> userPrefsProvider) {
    return new MainActivity_MembersInjector(factoryProvider, userPrefsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectFactory(instance, factoryProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  /**
   * Writes straight into the activity's factory field, so that field has to be visible from this
   * package. Calling this alone sets only the factory and leaves userPrefs as it was.
   */
  public static void injectFactory(MainActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectUserPrefs(MainActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
