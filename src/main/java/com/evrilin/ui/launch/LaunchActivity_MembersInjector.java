/*
 * injectMembers sets three fields on an existing LaunchActivity, reading one value from each
 * provider and passing it to a static setter. The setters assign the fields directly, so those
 * fields must stay visible from this package. Each setter can also be called on its own.
 */
package com.evrilin.ui.launch;

import androidx.lifecycle.ViewModelProvider;

import com.evrilin.data.prefs.UserPrefs;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets LaunchActivity's injected view model factory, its LaunchViewModel factory and the user prefs.
 */
public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<LaunchViewModel.Factory> viewModelFactoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public LaunchActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<LaunchViewModel.Factory> viewModelFactoryProvider, Provider<UserPrefs> userPrefsProvider) {
    this.factoryProvider = factoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<LaunchActivity> create(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<LaunchViewModel.Factory> viewModelFactoryProvider, Provider<UserPrefs> userPrefsProvider) {
    return new LaunchActivity_MembersInjector(factoryProvider, viewModelFactoryProvider, userPrefsProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // Fields are set in a fixed order: the general view model factory, then the LaunchViewModel
    // factory, then the prefs. If a provider throws, the later fields stay unset.
    injectFactory(instance, factoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectFactory(LaunchActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  /**
   * This is the factory whose create takes the first-install flag, kept apart from the general
   * ViewModelProvider.Factory set above.
   */
  public static void injectViewModelFactory(LaunchActivity instance, LaunchViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserPrefs(LaunchActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
