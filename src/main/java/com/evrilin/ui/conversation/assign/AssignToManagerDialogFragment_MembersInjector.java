/*
 * Sets the two injected fields of AssignToManagerDialogFragment: UserPrefs and an androidx
 * ViewModelProvider.Factory. injectMembers reads each provider once and passes the value to a
 * static setter that assigns the field directly, prefs first and then the factory.
 */
package com.evrilin.ui.conversation.assign;

import androidx.lifecycle.ViewModelProvider;
import com.evrilin.data.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignToManagerDialogFragment_MembersInjector implements MembersInjector<AssignToManagerDialogFragment> {
  private final Provider<UserPrefs> prefsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AssignToManagerDialogFragment_MembersInjector(Provider<UserPrefs> prefsProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.prefsProvider = prefsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AssignToManagerDialogFragment> create(Provider<UserPrefs> prefsProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AssignToManagerDialogFragment_MembersInjector(prefsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(AssignToManagerDialogFragment instance) {
    injectPrefs(instance, prefsProvider.get());
    // A ViewModelProvider.Factory is what an androidx ViewModelProvider uses to create view
    // models. This injector only stores the factory and creates none itself.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Each setter is static, so a caller can set one field without the other and without providers.
   */
  public static void injectPrefs(AssignToManagerDialogFragment instance, UserPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectFactory(AssignToManagerDialogFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
