/*
 * Builds AcceptInviteUC from the invitation API, the local pages store and a coroutine dispatcher,
 * each held as a provider. get asks the three providers in constructor order and passes the
 * results to newInstance, so every call builds a new use case. newInstance and create let callers
 * skip the providers or the constructor.
 */
package com.evrilin.ui.invite.accept.domain;

import com.evrilin.data.api.service.rest.InvitationApi;
import com.evrilin.data.repository.pages.PagesLocalStore;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AcceptInviteUC_Factory implements Factory<AcceptInviteUC> {
  private final Provider<InvitationApi> invitationApiProvider;

  private final Provider<PagesLocalStore> pagesLocalStoreProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AcceptInviteUC_Factory(Provider<InvitationApi> invitationApiProvider, Provider<PagesLocalStore> pagesLocalStoreProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.invitationApiProvider = invitationApiProvider;
    this.pagesLocalStoreProvider = pagesLocalStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AcceptInviteUC get() {
    // Provider values are fetched on each call, so whether the API, store or dispatcher is shared
    // between use cases depends on how those providers are bound.
    return newInstance(invitationApiProvider.get(), pagesLocalStoreProvider.get(), dispatcherProvider.get());
  }

  public static AcceptInviteUC_Factory create(Provider<InvitationApi> invitationApiProvider, Provider<PagesLocalStore> pagesLocalStoreProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AcceptInviteUC_Factory(invitationApiProvider, pagesLocalStoreProvider, dispatcherProvider);
  }

  public static AcceptInviteUC newInstance(InvitationApi invitationApi, PagesLocalStore pagesLocalStore, CoroutineDispatcher dispatcher) {
    return new AcceptInviteUC(invitationApi, pagesLocalStore, dispatcher);
  }
}
