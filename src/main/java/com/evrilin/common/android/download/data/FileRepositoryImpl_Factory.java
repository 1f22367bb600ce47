/*
 * Builds FileRepositoryImpl for Dagger from four providers: Context, CoroutineScope,
 * PageRemoteStore and FileDownloader. The constructor resolves none of them. Each get asks all
 * four for a value and hands them to newInstance in constructor order.
 */
package com.evrilin.common.android.download.data;

import android.content.Context;
import com.evrilin.data.repository.page.PageRemoteStore;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileRepositoryImpl_Factory implements Factory<FileRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<PageRemoteStore> pageRemoteStoreProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  public FileRepositoryImpl_Factory(Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<PageRemoteStore> pageRemoteStoreProvider, Provider<FileDownloader> fileDownloaderProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.pageRemoteStoreProvider = pageRemoteStoreProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
  }

  @Override
  public FileRepositoryImpl get() {
    // Every call asks all four providers again and builds a new repository. Whether two
    // repositories share a scope or downloader depends on what the providers return, not on this
    // factory.
    return newInstance(contextProvider.get(), coroutineScopeProvider.get(), pageRemoteStoreProvider.get(), fileDownloaderProvider.get());
  }

  public static FileRepositoryImpl_Factory create(Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<PageRemoteStore> pageRemoteStoreProvider, Provider<FileDownloader> fileDownloaderProvider) {
    return new FileRepositoryImpl_Factory(contextProvider, coroutineScopeProvider, pageRemoteStoreProvider, fileDownloaderProvider);
  }

  // Serves callers that already hold the four dependencies. The values pass straight through, so
  // the order must match FileRepositoryImpl's constructor.
  public static FileRepositoryImpl newInstance(Context context, CoroutineScope coroutineScope, PageRemoteStore pageRemoteStore, FileDownloader fileDownloader) {
    return new FileRepositoryImpl(context, coroutineScope, pageRemoteStore, fileDownloader);
  }
}
