/*
 * Sets the ViewModelProvider.Factory field of a LiveChatNavigationFragment. create and the
 * constructor only store the provider. The factory is fetched when injectMembers runs, once per
 * call. It is written through injectFactory, a static setter that can also be called directly with
 * a ready factory.
 */
package com.evrilin.ui.livechat;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveChatNavigationFragment_MembersInjector implements MembersInjector<LiveChatNavigationFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LiveChatNavigationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LiveChatNavigationFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LiveChatNavigationFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(LiveChatNavigationFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(LiveChatNavigationFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
