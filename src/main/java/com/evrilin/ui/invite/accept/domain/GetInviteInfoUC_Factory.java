/*
 * Builds GetInviteInfoUC from the invitation API and a coroutine dispatcher; unlike the accept use
 * case it takes no local pages store. get reads both providers afresh and hands them to
 * newInstance, so each call yields a new use case. newInstance also serves callers that already
 * hold both dependencies.
 */
package com.evrilin.ui.invite.accept.domain;

import com.evrilin.data.api.service.rest.InvitationApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetInviteInfoUC_Factory implements Factory<GetInviteInfoUC> {
  private final Provider<InvitationApi> invitationApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetInviteInfoUC_Factory(Provider<InvitationApi> invitationApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.invitationApiProvider = invitationApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetInviteInfoUC get() {
    return newInstance(invitationApiProvider.get(), dispatcherProvider.get());
  }

  public static GetInviteInfoUC_Factory create(Provider<InvitationApi> invitationApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetInviteInfoUC_Factory(invitationApiProvider, dispatcherProvider);
  }

  // Argument order matches the use case's constructor: API first, dispatcher second.
  public static GetInviteInfoUC newInstance(InvitationApi invitationApi, CoroutineDispatcher dispatcher) {
    return new GetInviteInfoUC(invitationApi, dispatcher);
  }
}
