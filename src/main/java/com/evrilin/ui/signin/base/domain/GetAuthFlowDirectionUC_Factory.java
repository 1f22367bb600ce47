/*
 * Supplies GetAuthFlowDirectionUC instances built from the PagesRemoteStore that its provider
 * returns when get() runs. SignInViewModel_Factory takes a provider of this use case type.
 */
package com.evrilin.ui.signin.base.domain;

import com.evrilin.data.repository.pages.PagesRemoteStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAuthFlowDirectionUC_Factory implements Factory<GetAuthFlowDirectionUC> {
  // The value this provider returns is a PagesRemoteStore, which newInstance passes on as the
  // repository argument.
  private final Provider<PagesRemoteStore> repositoryProvider;

  public GetAuthFlowDirectionUC_Factory(Provider<PagesRemoteStore> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAuthFlowDirectionUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAuthFlowDirectionUC_Factory create(Provider<PagesRemoteStore> repositoryProvider) {
    return new GetAuthFlowDirectionUC_Factory(repositoryProvider);
  }

  public static GetAuthFlowDirectionUC newInstance(PagesRemoteStore repository) {
    return new GetAuthFlowDirectionUC(repository);
  }
}
