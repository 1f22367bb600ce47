/*
 * Dagger Factory that turns a Retrofit into an InvitationApi. get() asks the injected Retrofit
 * provider for an instance, passes it to ApiModule's provideInvitationApi and null-checks the
 * result. No instance is cached here, so each get() makes a fresh module call.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.InvitationApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideInvitationApiFactory implements Factory<InvitationApi> {
  // Resolved inside get() rather than in the constructor, so no Retrofit is requested until an
  // InvitationApi is first needed.
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideInvitationApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InvitationApi get() {
    return provideInvitationApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideInvitationApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideInvitationApiFactory(retrofitProvider);
  }

  public static InvitationApi provideInvitationApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideInvitationApi(retrofit));
  }
}
