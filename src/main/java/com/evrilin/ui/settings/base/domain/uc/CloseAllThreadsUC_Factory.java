/*
 * Builds CloseAllThreadsUC objects from a PageRepository provider: get asks the provider for a
 * repository and passes it to newInstance, which calls the constructor, while create wraps the
 * provider in a new factory.
 */
package com.evrilin.ui.settings.base.domain.uc;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloseAllThreadsUC_Factory implements Factory<CloseAllThreadsUC> {
    private final Provider<PageRepository> repositoryProvider;

    public CloseAllThreadsUC_Factory(Provider<PageRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override // javax.inject.Provider
    public CloseAllThreadsUC get() {
        return newInstance(this.repositoryProvider.get());
    }

    public static CloseAllThreadsUC_Factory create(Provider<PageRepository> repositoryProvider) {
        return new CloseAllThreadsUC_Factory(repositoryProvider);
    }

    /**
     * Takes the repository directly, so callers already holding one can build the use case without
     * a provider.
     */
    public static CloseAllThreadsUC newInstance(PageRepository repository) {
        return new CloseAllThreadsUC(repository);
    }
}
