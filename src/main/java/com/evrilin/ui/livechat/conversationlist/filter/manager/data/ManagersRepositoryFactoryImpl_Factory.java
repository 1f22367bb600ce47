/*
 * Provides ManagersRepositoryFactoryImpl objects, each built around the PageRemoteStore its
 * provider returns when get runs. newInstance holds the constructor call, and create offers a
 * static way to build this factory. No instance is kept, so every get yields a new object.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.data;

import com.evrilin.data.repository.page.PageRemoteStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManagersRepositoryFactoryImpl_Factory implements Factory<ManagersRepositoryFactoryImpl> {
  private final Provider<PageRemoteStore> pageRemoteStoreProvider;

  public ManagersRepositoryFactoryImpl_Factory(Provider<PageRemoteStore> pageRemoteStoreProvider) {
    this.pageRemoteStoreProvider = pageRemoteStoreProvider;
  }

  @Override
  public ManagersRepositoryFactoryImpl get() {
    return newInstance(pageRemoteStoreProvider.get());
  }

  public static ManagersRepositoryFactoryImpl_Factory create(Provider<PageRemoteStore> pageRemoteStoreProvider) {
    return new ManagersRepositoryFactoryImpl_Factory(pageRemoteStoreProvider);
  }

  public static ManagersRepositoryFactoryImpl newInstance(PageRemoteStore pageRemoteStore) {
    return new ManagersRepositoryFactoryImpl(pageRemoteStore);
  }
}
