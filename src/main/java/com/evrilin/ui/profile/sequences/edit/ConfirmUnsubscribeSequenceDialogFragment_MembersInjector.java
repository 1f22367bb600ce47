/*
 * Sets the ViewModelProvider.Factory field on an existing
 * ConfirmUnsubscribeSequenceDialogFragment. injectMembers pulls a factory from the Provider held
 * since construction and hands it to the static injectFactory, which writes the field directly.
 */
package com.evrilin.ui.profile.sequences.edit;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmUnsubscribeSequenceDialogFragment_MembersInjector implements MembersInjector<ConfirmUnsubscribeSequenceDialogFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ConfirmUnsubscribeSequenceDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ConfirmUnsubscribeSequenceDialogFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ConfirmUnsubscribeSequenceDialogFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ConfirmUnsubscribeSequenceDialogFragment instance) {
    // get() is called on every injection, so whether fragments share one factory depends on the
    // Provider's scope.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ConfirmUnsubscribeSequenceDialogFragment instance,
      ViewModelProvider.Factory factory) {
    // Direct assignment with no null check; the fragment must be injected before it reads this
    // field.
    instance.factory = factory;
  }
}
