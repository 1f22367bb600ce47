/*
 * Injects a ViewModelProvider.Factory into ConfirmChannelReplaceFragment's factory field.
 * injectMembers pulls the factory from its provider and passes it to the static injectFactory,
 * which can also be called directly with a chosen factory.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.shortcut;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConfirmChannelReplaceFragment_MembersInjector implements MembersInjector<ConfirmChannelReplaceFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ConfirmChannelReplaceFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ConfirmChannelReplaceFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ConfirmChannelReplaceFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ConfirmChannelReplaceFragment instance) {
    // The provider is queried on every injection, and the fragment must be injected before it
    // reads the field.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ConfirmChannelReplaceFragment instance,
      ViewModelProvider.Factory factory) {
    // Writes the field directly, so the field must be visible from this package.
    instance.factory = factory;
  }
}
