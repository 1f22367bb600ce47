/*
 * Fills three injected fields of a HomeFragment from three providers: the HomeViewModel factory, a
 * ViewModelProvider.Factory and AppPrefs. injectMembers resolves them in that order and writes
 * each through its static inject method. The field names differ from the injected types, so
 * renaming a field in HomeFragment means changing the matching assignment here.
 */
package com.evrilin.ui.home.presentation;

import androidx.lifecycle.ViewModelProvider;
import com.evrilin.data.prefs.AppPrefs;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeViewModel.Factory> homeViewModelFactoryProvider;

  private final Provider<ViewModelProvider.Factory> liveChatViewModelFactoryProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public HomeFragment_MembersInjector(Provider<HomeViewModel.Factory> homeViewModelFactoryProvider, Provider<ViewModelProvider.Factory> liveChatViewModelFactoryProvider, Provider<AppPrefs> appPrefsProvider) {
    this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
    this.liveChatViewModelFactoryProvider = liveChatViewModelFactoryProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomeViewModel.Factory> homeViewModelFactoryProvider, Provider<ViewModelProvider.Factory> liveChatViewModelFactoryProvider, Provider<AppPrefs> appPrefsProvider) {
    return new HomeFragment_MembersInjector(homeViewModelFactoryProvider, liveChatViewModelFactoryProvider, appPrefsProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectHomeViewModelFactory(instance, homeViewModelFactoryProvider.get());
    injectLiveChatViewModelFactory(instance, liveChatViewModelFactoryProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  /**
   * Writes the HomeViewModel.Factory into the fragment's field named dependencies.
   */
  public static void injectHomeViewModelFactory(HomeFragment instance, HomeViewModel.Factory homeViewModelFactory) {
    instance.dependencies = homeViewModelFactory;
  }

  /**
   * The ViewModelProvider.Factory from liveChatViewModelFactoryProvider is written into the field
   * named router.
   */
  public static void injectLiveChatViewModelFactory(HomeFragment instance, ViewModelProvider.Factory liveChatViewModelFactory) {
    instance.router = liveChatViewModelFactory;
  }

  /**
   * AppPrefs is stored in the field named preferences.
   */
  public static void injectAppPrefs(HomeFragment instance, AppPrefs appPrefs) {
    instance.preferences = appPrefs;
  }
}
