/*
 * Supplies FlowApi through ApiModule.provideFlowsApi, given a Retrofit resolved on each get()
 * call.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.FlowApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideFlowsApiFactory implements Factory<FlowApi> {
  // The only field. The factory caches neither the Retrofit nor the API object.
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFlowsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FlowApi get() {
    return provideFlowsApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideFlowsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFlowsApiFactory(retrofitProvider);
  }

  // A null from ApiModule is turned into a NullPointerException.
  public static FlowApi provideFlowsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFlowsApi(retrofit));
  }
}
