/*
 * Fills AcceptInviteFragment's injected field after the fragment exists: injectMembers reads a
 * ViewModelProvider.Factory from its provider and hands it to injectFactory.
 */
package com.evrilin.ui.invite.accept.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcceptInviteFragment_MembersInjector implements MembersInjector<AcceptInviteFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AcceptInviteFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AcceptInviteFragment> create(Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AcceptInviteFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(AcceptInviteFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(AcceptInviteFragment instance, ViewModelProvider.Factory factory) {
    // The factory is stored in the fragment's requestManager field, which must be visible from
    // this package for the direct assignment.
    instance.requestManager = factory;
  }
}
