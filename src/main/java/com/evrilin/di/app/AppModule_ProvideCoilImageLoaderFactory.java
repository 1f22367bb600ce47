/*
 * Supplies a Coil ImageLoader that AppModule.INSTANCE.provideCoilImageLoader builds from a Context
 * and an OkHttpClient, both looked up from their providers each time get() runs.
 */
package com.evrilin.di.app;

import android.content.Context;
import coil3.ImageLoader;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCoilImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public AppModule_ProvideCoilImageLoaderFactory(Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider) {
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public ImageLoader get() {
    // The Context provider is queried before the OkHttpClient provider, and the factory keeps no
    // reference to the loader it returns, so it does not itself make the loader a shared instance.
    return provideCoilImageLoader(contextProvider.get(), httpClientProvider.get());
  }

  public static AppModule_ProvideCoilImageLoaderFactory create(Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider) {
    return new AppModule_ProvideCoilImageLoaderFactory(contextProvider, httpClientProvider);
  }

  public static ImageLoader provideCoilImageLoader(Context context, OkHttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCoilImageLoader(context, httpClient));
  }
}
