/*
 * Fills the factory field of a SelectSnippetFragment with a SelectSnippetViewModel.Factory taken
 * from the held provider. injectMembers does the lookup, and the static injectFactory does the
 * plain field write.
 */
package com.evrilin.ui.livechat.snippet.base.presentation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectSnippetFragment_MembersInjector implements MembersInjector<SelectSnippetFragment> {
  private final Provider<SelectSnippetViewModel.Factory> factoryProvider;

  public SelectSnippetFragment_MembersInjector(
      Provider<SelectSnippetViewModel.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SelectSnippetFragment> create(
      Provider<SelectSnippetViewModel.Factory> factoryProvider) {
    return new SelectSnippetFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SelectSnippetFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(SelectSnippetFragment instance,
      SelectSnippetViewModel.Factory factory) {
    // Because this is a direct field assignment, the field cannot be private, and it is
    // overwritten each time injection runs.
    instance.factory = factory;
  }
}
