/*
 * Supplies SnippetApi to the dependency graph. get resolves the Retrofit provider and delegates to
 * the static provideSnippetApi, which calls ApiModule.INSTANCE.provideSnippetApi and throws a
 * NullPointerException if that returns null.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.snippet.SnippetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSnippetApiFactory implements Factory<SnippetApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSnippetApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SnippetApi get() {
    // Runs the provider and the module method again on every call.
    return provideSnippetApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideSnippetApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSnippetApiFactory(retrofitProvider);
  }

  public static SnippetApi provideSnippetApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideSnippetApi(retrofit));
  }
}
