/*
 * Builds SelectSnippetViewModel instances from a LoadSnippetsUC. get draws a use case from the
 * stored provider on every call and passes it to newInstance, which just calls the constructor.
 * create and newInstance let callers build the factory or a view model without going through get.
 */
package com.evrilin.ui.conversation.snippet;

import com.evrilin.domain.usecase.LoadSnippetsUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectSnippetViewModel_Factory implements Factory<SelectSnippetViewModel> {
  private final Provider<LoadSnippetsUC> loadSnippetsUCProvider;

  public SelectSnippetViewModel_Factory(Provider<LoadSnippetsUC> loadSnippetsUCProvider) {
    this.loadSnippetsUCProvider = loadSnippetsUCProvider;
  }

  @Override
  public SelectSnippetViewModel get() {
    return newInstance(loadSnippetsUCProvider.get());
  }

  public static SelectSnippetViewModel_Factory create(
      Provider<LoadSnippetsUC> loadSnippetsUCProvider) {
    return new SelectSnippetViewModel_Factory(loadSnippetsUCProvider);
  }

  public static SelectSnippetViewModel newInstance(LoadSnippetsUC loadSnippetsUC) {
    return new SelectSnippetViewModel(loadSnippetsUC);
  }
}
