/*
 * Injects an EditSnippetViewModel.Factory into EditSnippetFragment. injectMembers fetches one from
 * the provider, and injectViewModelFactory stores it.
 */
package com.evrilin.ui.livechat.snippet.edit.presentation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditSnippetFragment_MembersInjector implements MembersInjector<EditSnippetFragment> {
  private final Provider<EditSnippetViewModel.Factory> viewModelFactoryProvider;

  public EditSnippetFragment_MembersInjector(
      Provider<EditSnippetViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditSnippetFragment> create(
      Provider<EditSnippetViewModel.Factory> viewModelFactoryProvider) {
    return new EditSnippetFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditSnippetFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EditSnippetFragment instance,
      EditSnippetViewModel.Factory viewModelFactory) {
    // The method is named for viewModelFactory but writes the fragment's field called factory, so
    // renaming either side means keeping the other in step. The write is a plain assignment that
    // is repeated on every injection.
    instance.factory = viewModelFactory;
  }
}
