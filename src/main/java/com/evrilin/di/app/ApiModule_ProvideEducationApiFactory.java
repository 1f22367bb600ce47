/*
 * Exposes ApiModule.provideEducationApi as a factory that turns a Retrofit instance into an
 * ArticleApi.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.ArticleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideEducationApiFactory implements Factory<ArticleApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideEducationApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ArticleApi get() {
    return provideEducationApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideEducationApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideEducationApiFactory(retrofitProvider);
  }

  /**
   * Delegates to the ApiModule singleton. A null result is rejected by checkNotNullFromProvides,
   * which throws NullPointerException instead of letting null reach an injection site.
   */
  public static ArticleApi provideEducationApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideEducationApi(retrofit));
  }
}
