/*
 * Fills the prefs and factory fields of a SelectPageActivity from two providers, following
 * Dagger's MembersInjector contract. Each injectMembers call pulls one value from each provider
 * and hands it to a static setter. Those setters can also be called directly with values already
 * in hand.
 */
package com.evrilin.ui.selectpage;

import androidx.lifecycle.ViewModelProvider;

import com.evrilin.data.prefs.AppPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPageActivity_MembersInjector implements MembersInjector<SelectPageActivity> {
  private final Provider<AppPrefs> prefsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public SelectPageActivity_MembersInjector(Provider<AppPrefs> prefsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.prefsProvider = prefsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SelectPageActivity> create(Provider<AppPrefs> prefsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SelectPageActivity_MembersInjector(prefsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SelectPageActivity instance) {
    // Prefs is resolved and assigned before the factory. If the factory provider throws, prefs is
    // already set on the activity.
    injectPrefs(instance, prefsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectPrefs(SelectPageActivity instance, AppPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectFactory(SelectPageActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
