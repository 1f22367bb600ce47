/*
 * Sets a ChannelsFragment's injected field after the fragment exists: injectMembers resolves a
 * ViewModelProvider.Factory from the provider and stores it through injectFactory.
 */
package com.evrilin.ui.profile.channels.base.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelsFragment_MembersInjector implements MembersInjector<ChannelsFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ChannelsFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ChannelsFragment> create(Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ChannelsFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ChannelsFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The factory is written to the fragment's navigator field, which must be reachable from this
   * package; injection has to run before the fragment reads that field.
   */
  public static void injectFactory(ChannelsFragment instance, ViewModelProvider.Factory factory) {
    instance.navigator = factory;
  }
}
