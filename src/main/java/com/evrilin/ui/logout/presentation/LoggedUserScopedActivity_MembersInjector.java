/*
 * Fills the two injected fields of a LoggedUserScopedActivity. injectMembers takes one value from
 * each provider and assigns the view model first, then the observer holder. The static inject
 * methods set a single field directly, so those fields cannot be private and must stay visible in
 * this package.
 */
package com.evrilin.ui.logout.presentation;

import com.evrilin.ui.logout.domain.LogoutObserverHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoggedUserScopedActivity_MembersInjector implements MembersInjector<LoggedUserScopedActivity> {
  private final Provider<LogoutViewModelImpl> logoutViewModelProvider;

  private final Provider<LogoutObserverHolder> logoutObserverHolderProvider;

  public LoggedUserScopedActivity_MembersInjector(Provider<LogoutViewModelImpl> logoutViewModelProvider, Provider<LogoutObserverHolder> logoutObserverHolderProvider) {
    this.logoutViewModelProvider = logoutViewModelProvider;
    this.logoutObserverHolderProvider = logoutObserverHolderProvider;
  }

  public static MembersInjector<LoggedUserScopedActivity> create(Provider<LogoutViewModelImpl> logoutViewModelProvider, Provider<LogoutObserverHolder> logoutObserverHolderProvider) {
    return new LoggedUserScopedActivity_MembersInjector(logoutViewModelProvider, logoutObserverHolderProvider);
  }

  @Override
  public void injectMembers(LoggedUserScopedActivity instance) {
    // Each provider is asked once per injectMembers call; whether the same object comes back each
    // time depends on how the provider is bound.
    injectLogoutViewModel(instance, logoutViewModelProvider.get());
    injectLogoutObserverHolder(instance, logoutObserverHolderProvider.get());
  }

  public static void injectLogoutViewModel(LoggedUserScopedActivity instance, LogoutViewModelImpl logoutViewModel) {
    instance.logoutViewModel = logoutViewModel;
  }

  public static void injectLogoutObserverHolder(LoggedUserScopedActivity instance, LogoutObserverHolder logoutObserverHolder) {
    instance.logoutObserverHolder = logoutObserverHolder;
  }
}
