/*
 * Fills a SelectPageFragment's prefs and factory fields from two providers, prefs first.
 * injectMembers resolves each provider once per call and passes the value to its static setter.
 * The setters assign the fields directly, so they can also run on their own.
 */
package com.evrilin.ui.selectpage.presentation;

import androidx.lifecycle.ViewModelProvider;
import com.evrilin.data.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPageFragment_MembersInjector implements MembersInjector<SelectPageFragment> {
  private final Provider<UserPrefs> prefsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public SelectPageFragment_MembersInjector(Provider<UserPrefs> prefsProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.prefsProvider = prefsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SelectPageFragment> create(Provider<UserPrefs> prefsProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SelectPageFragment_MembersInjector(prefsProvider, factoryProvider);
  }

  /**
   * Because prefs is injected before factory, a prefs provider that throws leaves both fields
   * unset.
   */
  @Override
  public void injectMembers(SelectPageFragment instance) {
    injectPrefs(instance, prefsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectPrefs(SelectPageFragment instance, UserPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectFactory(SelectPageFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
