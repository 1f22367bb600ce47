/*
 * Sets the single injected field of DefaultReplySettingsFragment. injectMembers takes a
 * ViewModelProvider.Factory from the stored provider and writes it through the static setter,
 * which can also be called directly.
 */
package com.evrilin.ui.automations.defaultreply.trigger.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultReplySettingsFragment_MembersInjector implements MembersInjector<DefaultReplySettingsFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public DefaultReplySettingsFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DefaultReplySettingsFragment> create(Provider<ViewModelProvider.Factory> factoryProvider) {
    return new DefaultReplySettingsFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(DefaultReplySettingsFragment instance) {
    // The provider is asked on every injection, so each injected fragment gets whatever it
    // currently returns.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(DefaultReplySettingsFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
