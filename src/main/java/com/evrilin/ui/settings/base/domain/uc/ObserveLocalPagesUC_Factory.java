/*
 * Creates ObserveLocalPagesUC objects: the factory keeps a PagesRepository provider, and each get
 * call fetches a repository from it and hands it to newInstance, which invokes the use-case
 * constructor.
 */
package com.evrilin.ui.settings.base.domain.uc;

import com.evrilin.data.repository.pages.PagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveLocalPagesUC_Factory implements Factory<ObserveLocalPagesUC> {
    private final Provider<PagesRepository> pagesRepositoryProvider;

    public ObserveLocalPagesUC_Factory(Provider<PagesRepository> pagesRepositoryProvider) {
        this.pagesRepositoryProvider = pagesRepositoryProvider;
    }

    @Override // javax.inject.Provider
    public ObserveLocalPagesUC get() {
        // A fresh ObserveLocalPagesUC is constructed on each call; only the repository may be
        // shared, depending on how the provider's binding is scoped.
        return newInstance(this.pagesRepositoryProvider.get());
    }

    public static ObserveLocalPagesUC_Factory create(Provider<PagesRepository> pagesRepositoryProvider) {
        return new ObserveLocalPagesUC_Factory(pagesRepositoryProvider);
    }

    public static ObserveLocalPagesUC newInstance(PagesRepository pagesRepository) {
        return new ObserveLocalPagesUC(pagesRepository);
    }
}
