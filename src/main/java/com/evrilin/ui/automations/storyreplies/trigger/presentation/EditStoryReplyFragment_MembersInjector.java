/*
 * Fills the factory field of an EditStoryReplyFragment that already exists, taking the value from
 * the stored provider on each injectMembers call.
 */
package com.evrilin.ui.automations.storyreplies.trigger.presentation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditStoryReplyFragment_MembersInjector implements MembersInjector<EditStoryReplyFragment> {
  private final Provider<EditStoryReplyViewModel.Factory> factoryProvider;

  public EditStoryReplyFragment_MembersInjector(
      Provider<EditStoryReplyViewModel.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EditStoryReplyFragment> create(
      Provider<EditStoryReplyViewModel.Factory> factoryProvider) {
    return new EditStoryReplyFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(EditStoryReplyFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(EditStoryReplyFragment instance,
      EditStoryReplyViewModel.Factory factory) {
    // Writes straight to the field, so the field must be visible to this package. It is set only
    // when injection runs, and code that reads it earlier sees its prior value.
    instance.factory = factory;
  }
}
