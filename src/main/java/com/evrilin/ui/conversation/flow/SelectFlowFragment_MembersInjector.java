/*
 * Sets a SelectFlowFragment's two injected fields. injectMembers draws one UserPrefs and one
 * SelectFlowViewModel.Factory from the stored providers and writes them through injectPrefs and
 * injectFactory, in that order. The factory's create takes a page id and a channel id, as
 * SelectFlowViewModel_Factory_Impl shows.
 */
package com.evrilin.ui.conversation.flow;

import com.evrilin.data.prefs.UserPrefs;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class SelectFlowFragment_MembersInjector implements MembersInjector<SelectFlowFragment> {
  private final Provider<UserPrefs> prefsProvider;

  private final Provider<SelectFlowViewModel.Factory> factoryProvider;

  public SelectFlowFragment_MembersInjector(Provider<UserPrefs> prefsProvider, Provider<SelectFlowViewModel.Factory> factoryProvider) {
    this.prefsProvider = prefsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SelectFlowFragment> create(Provider<UserPrefs> prefsProvider, Provider<SelectFlowViewModel.Factory> factoryProvider) {
    return new SelectFlowFragment_MembersInjector(prefsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SelectFlowFragment instance) {
    injectPrefs(instance, prefsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectPrefs(SelectFlowFragment instance, UserPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectFactory(SelectFlowFragment instance, SelectFlowViewModel.Factory factory) {
    instance.factory = factory;
  }
}
