/*
 * Supplies TagsApi to the dependency graph. get resolves a Retrofit and delegates to the static
 * provideTagsApi, which calls ApiModule.INSTANCE.provideTagsApi and throws a NullPointerException
 * if the module returns null.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.TagsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideTagsApiFactory implements Factory<TagsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideTagsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TagsApi get() {
    // The provider and the module method both run anew on each call.
    return provideTagsApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideTagsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideTagsApiFactory(retrofitProvider);
  }

  public static TagsApi provideTagsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideTagsApi(retrofit));
  }
}
