/*
 * Adapts SelectSnippetViewModel_Factory to the SelectSnippetViewModel.Factory interface, where
 * create forwards the params to the delegate's get. Both static methods wrap one new adapter in an
 * InstanceFactory, so every lookup through that provider returns the same adapter.
 */
package com.evrilin.ui.livechat.snippet.base.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SelectSnippetViewModel_Factory_Impl implements SelectSnippetViewModel.Factory {
  private final SelectSnippetViewModel_Factory delegateFactory;

  SelectSnippetViewModel_Factory_Impl(SelectSnippetViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SelectSnippetViewModel create(SelectSnippetParams snippet) {
    return delegateFactory.get(snippet);
  }

  public static Provider<SelectSnippetViewModel.Factory> create(
      SelectSnippetViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SelectSnippetViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Works like create but returns Dagger's own Provider type instead of the javax.inject one.
   */
  public static dagger.internal.Provider<SelectSnippetViewModel.Factory> createFactoryProvider(
      SelectSnippetViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SelectSnippetViewModel_Factory_Impl(delegateFactory));
  }
}
