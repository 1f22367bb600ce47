/*
 * Hands EditKeywordFragmentV2 a factory for EditKeywordViewModelV2. injectMembers takes one
 * EditKeywordViewModelV2.Factory from the provider. injectFactory stores it in the fragment's
 * field named navigator, a direct assignment that requires the field to be visible in this
 * package.
 */
package com.evrilin.ui.automations.keywords.edit.v2.presentation;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditKeywordFragmentV2_MembersInjector implements MembersInjector<EditKeywordFragmentV2> {
  private final Provider<EditKeywordViewModelV2.Factory> factoryProvider;

  public EditKeywordFragmentV2_MembersInjector(Provider<EditKeywordViewModelV2.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EditKeywordFragmentV2> create(Provider<EditKeywordViewModelV2.Factory> factoryProvider) {
    return new EditKeywordFragmentV2_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(EditKeywordFragmentV2 instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(EditKeywordFragmentV2 instance, EditKeywordViewModelV2.Factory factory) {
    instance.navigator = factory;
  }
}
