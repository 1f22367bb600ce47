/*
 * Supplies ApproximateUserLocationRepositoryImpl objects, each built around a PageRemoteStore
 * drawn from the injected provider. create makes the factory, get resolves the store and calls
 * newInstance, and newInstance can also be used directly with a store in hand.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.base.data;

import com.evrilin.data.repository.page.PageRemoteStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApproximateUserLocationRepositoryImpl_Factory implements Factory<ApproximateUserLocationRepositoryImpl> {
  private final Provider<PageRemoteStore> pageRemoteStoreProvider;

  public ApproximateUserLocationRepositoryImpl_Factory(
      Provider<PageRemoteStore> pageRemoteStoreProvider) {
    this.pageRemoteStoreProvider = pageRemoteStoreProvider;
  }

  @Override
  public ApproximateUserLocationRepositoryImpl get() {
    // No caching: each get constructs a new repository with whatever store the provider returns at
    // that moment.
    return newInstance(pageRemoteStoreProvider.get());
  }

  public static ApproximateUserLocationRepositoryImpl_Factory create(
      Provider<PageRemoteStore> pageRemoteStoreProvider) {
    return new ApproximateUserLocationRepositoryImpl_Factory(pageRemoteStoreProvider);
  }

  public static ApproximateUserLocationRepositoryImpl newInstance(
      PageRemoteStore pageRemoteStore) {
    return new ApproximateUserLocationRepositoryImpl(pageRemoteStore);
  }
}
