/*
 * Supplies FileMessagesTunerImpl instances by combining a FileRepository, a CoroutineScope and an
 * array of FileMessagesTunerDelegate handlers. Unlike the assisted factories nearby, it implements
 * Factory, so get takes no arguments and every dependency comes from a provider. create builds
 * this factory and newInstance runs the constructor.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.filetuner;

import com.evrilin.common.android.download.domain.FileRepository;
import com.evrilin.design.compose.v2.ItemVs2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FileMessagesTunerImpl_Factory implements Factory<FileMessagesTunerImpl> {
  private final Provider<FileRepository> repositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * The delegates arrive as one array binding, so this provider must return the complete set in a
   * single array.
   */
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
    // Each get queries all three providers again and returns a new FileMessagesTunerImpl; how
    // those bindings are scoped decides whether the repository, scope or array are shared.
    return newInstance(repositoryProvider.get(), scopeProvider.get(), delegatesProvider.get());
  }

  public static FileMessagesTunerImpl_Factory create(Provider<FileRepository> repositoryProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<FileMessagesTunerDelegate<? extends ItemVs2>[]> delegatesProvider) {
    return new FileMessagesTunerImpl_Factory(repositoryProvider, scopeProvider, delegatesProvider);
  }

  /**
   * Passing the provided array to this varargs parameter hands over the array itself rather than
   * wrapping it; an empty array is accepted and reaches the constructor unchanged.
   */
  public static FileMessagesTunerImpl newInstance(FileRepository repository, CoroutineScope scope,
      FileMessagesTunerDelegate<? extends ItemVs2>... delegates) {
    return new FileMessagesTunerImpl(repository, scope, delegates);
  }
}
