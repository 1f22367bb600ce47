/*
 * Builds CustomFieldsApi from a Retrofit through ApiModule.provideCustomFieldsApi. get() fetches
 * the Retrofit from its provider each time and returns a non-null result.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.CustomFieldsApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideCustomFieldsApiFactory implements Factory<CustomFieldsApi> {
  // The only state. The scoping of this provider decides whether calls share one Retrofit.
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCustomFieldsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomFieldsApi get() {
    return provideCustomFieldsApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideCustomFieldsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCustomFieldsApiFactory(retrofitProvider);
  }

  // Static path for a known Retrofit; a null from the module throws NullPointerException.
  public static CustomFieldsApi provideCustomFieldsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideCustomFieldsApi(retrofit));
  }
}
