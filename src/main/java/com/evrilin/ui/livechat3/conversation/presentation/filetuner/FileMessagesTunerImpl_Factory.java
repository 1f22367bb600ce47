/*
 * Builds FileMessagesTunerImpl instances for Dagger from three providers: a FileRepository, a
 * CoroutineScope and an array of FileMessagesTunerDelegate objects. get asks each provider for a
 * value and passes the results to newInstance, which calls the constructor. newInstance can also
 * be used directly when the dependencies are already in hand.
 */
package com.evrilin.ui.livechat3.conversation.presentation.filetuner;

import com.evrilin.common.android.download.domain.FileRepository;
import com.evrilin.design.compose.v2.ItemVs2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FileMessagesTunerImpl_Factory implements Factory<FileMessagesTunerImpl> {
  private final Provider<FileRepository> repositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<FileMessagesTunerDelegate<? extends ItemVs2>[]> delegatesProvider;

  public FileMessagesTunerImpl_Factory(Provider<FileRepository> repositoryProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<FileMessagesTunerDelegate<? extends ItemVs2>[]> delegatesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.scopeProvider = scopeProvider;
    this.delegatesProvider = delegatesProvider;
  }

  @Override
  public FileMessagesTunerImpl get() {
    // The array from delegatesProvider is passed as the varargs parameter itself, so newInstance
    // receives that exact array instead of a new one wrapping it.
    return newInstance(repositoryProvider.get(), scopeProvider.get(), delegatesProvider.get());
  }

  public static FileMessagesTunerImpl_Factory create(Provider<FileRepository> repositoryProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<FileMessagesTunerDelegate<? extends ItemVs2>[]> delegatesProvider) {
    return new FileMessagesTunerImpl_Factory(repositoryProvider, scopeProvider, delegatesProvider);
  }

  /**
   * Called with no delegates, Java supplies an empty array here, not null.
   */
  public static FileMessagesTunerImpl newInstance(FileRepository repository, CoroutineScope scope,
      FileMessagesTunerDelegate<? extends ItemVs2>... delegates) {
    return new FileMessagesTunerImpl(repository, scope, delegates);
  }
}
