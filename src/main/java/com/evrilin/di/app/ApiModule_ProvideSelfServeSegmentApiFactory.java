/*
 * Dagger Factory for SelfServeSegmentApi. get() pulls a Retrofit from the injected provider and
 * passes it to ApiModule.INSTANCE.provideSelfServeSegmentApi, then returns the result only once it
 * has passed the null check.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.automation.SelfServeSegmentApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideSelfServeSegmentApiFactory implements Factory<SelfServeSegmentApi> {
  // Queried on every get(), so the Retrofit used is whatever that provider yields at call time.
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSelfServeSegmentApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SelfServeSegmentApi get() {
    return provideSelfServeSegmentApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideSelfServeSegmentApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSelfServeSegmentApiFactory(retrofitProvider);
  }

  // Callable directly with an existing Retrofit, bypassing the Provider.
  public static SelfServeSegmentApi provideSelfServeSegmentApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideSelfServeSegmentApi(retrofit));
  }
}
