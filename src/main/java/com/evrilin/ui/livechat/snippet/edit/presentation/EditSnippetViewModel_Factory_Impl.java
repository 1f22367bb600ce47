/*
 * Presents EditSnippetViewModel_Factory as EditSnippetViewModel.Factory by forwarding create to
 * the delegate's get. Each static method builds one adapter and wraps it in an InstanceFactory, so
 * every lookup through that provider returns the same adapter.
 */
package com.evrilin.ui.livechat.snippet.edit.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EditSnippetViewModel_Factory_Impl implements EditSnippetViewModel.Factory {
  private final EditSnippetViewModel_Factory delegateFactory;

  EditSnippetViewModel_Factory_Impl(EditSnippetViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditSnippetViewModel create(EditSnippetParams snippet) {
    return delegateFactory.get(snippet);
  }

  public static Provider<EditSnippetViewModel.Factory> create(
      EditSnippetViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditSnippetViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Identical to create except that it returns Dagger's internal Provider type rather than
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<EditSnippetViewModel.Factory> createFactoryProvider(
      EditSnippetViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditSnippetViewModel_Factory_Impl(delegateFactory));
  }
}
