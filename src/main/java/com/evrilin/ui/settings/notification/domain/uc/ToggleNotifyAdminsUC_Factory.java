/*
 * Produces ToggleNotifyAdminsUC objects around a PageRepository obtained from a provider. Every
 * get() resolves the provider again and constructs a new use case through newInstance. create only
 * stores the provider and does no lookup, so the repository is first requested when get() runs.
 */
package com.evrilin.ui.settings.notification.domain.uc;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToggleNotifyAdminsUC_Factory implements Factory<ToggleNotifyAdminsUC> {
  private final Provider<PageRepository> repositoryProvider;

  public ToggleNotifyAdminsUC_Factory(Provider<PageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ToggleNotifyAdminsUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static ToggleNotifyAdminsUC_Factory create(
      Provider<PageRepository> repositoryProvider) {
    return new ToggleNotifyAdminsUC_Factory(repositoryProvider);
  }

  public static ToggleNotifyAdminsUC newInstance(PageRepository repository) {
    return new ToggleNotifyAdminsUC(repository);
  }
}
