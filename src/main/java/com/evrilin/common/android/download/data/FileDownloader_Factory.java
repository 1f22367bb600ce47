/*
 * Builds FileDownloader for Dagger from a Context provider and an OkHttpClient provider. The
 * constructor only stores the providers. get resolves them and passes the values through
 * newInstance, so each dependency is looked up only when an instance is needed.
 */
package com.evrilin.common.android.download.data;

import android.content.Context;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileDownloader_Factory implements Factory<FileDownloader> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public FileDownloader_Factory(Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public FileDownloader get() {
    // Context is resolved before the client, in the constructor's parameter order.
    return newInstance(contextProvider.get(), okHttpClientProvider.get());
  }

  public static FileDownloader_Factory create(Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new FileDownloader_Factory(contextProvider, okHttpClientProvider);
  }

  public static FileDownloader newInstance(Context context, OkHttpClient okHttpClient) {
    return new FileDownloader(context, okHttpClient);
  }
}
