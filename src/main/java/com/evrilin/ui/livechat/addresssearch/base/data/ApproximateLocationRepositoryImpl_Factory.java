/*
 * Builds ApproximateLocationRepositoryImpl objects for Dagger from one PageRemoteStore dependency.
 * get() resolves the store through the held Provider on each call and passes it to newInstance,
 * which runs the constructor. create() only wraps a Provider, so nothing is resolved until get()
 * runs.
 */
package com.evrilin.ui.livechat.addresssearch.base.data;

import com.evrilin.data.repository.page.PageRemoteStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ApproximateLocationRepositoryImpl_Factory implements Factory<ApproximateLocationRepositoryImpl> {
  private final Provider<PageRemoteStore> pageRemoteStoreProvider;

  public ApproximateLocationRepositoryImpl_Factory(Provider<PageRemoteStore> pageRemoteStoreProvider) {
    this.pageRemoteStoreProvider = pageRemoteStoreProvider;
  }

  @Override
  public ApproximateLocationRepositoryImpl get() {
    // A new repository is built on every call; whether the store itself is shared depends only on
    // how its Provider is scoped.
    return newInstance(pageRemoteStoreProvider.get());
  }

  public static ApproximateLocationRepositoryImpl_Factory create(
      Provider<PageRemoteStore> pageRemoteStoreProvider) {
    return new ApproximateLocationRepositoryImpl_Factory(pageRemoteStoreProvider);
  }

  public static ApproximateLocationRepositoryImpl newInstance(PageRemoteStore pageRemoteStore) {
    return new ApproximateLocationRepositoryImpl(pageRemoteStore);
  }
}
