/*
 * Gives callers the HomeViewModel.Factory interface while HomeViewModel_Factory does the building.
 * create passes the page id and toolbar listener straight to the delegate's get, which adds the
 * injected dependencies. Each static method wraps one new adapter in an InstanceFactory, so that
 * provider returns the same adapter on every get.
 */
package com.evrilin.ui.home.presentation;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.main.ToolbarNavigationListener;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_Factory_Impl implements HomeViewModel.Factory {
  private final HomeViewModel_Factory delegateFactory;

  HomeViewModel_Factory_Impl(HomeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HomeViewModel create(Page.Id pageId, ToolbarNavigationListener toolbarNavigationListener) {
    return delegateFactory.get(pageId, toolbarNavigationListener);
  }

  public static Provider<HomeViewModel.Factory> create(HomeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HomeViewModel_Factory_Impl(delegateFactory));
  }

  // Same as create, but typed as Dagger's internal Provider for callers that need that type.
  public static dagger.internal.Provider<HomeViewModel.Factory> createFactoryProvider(
      HomeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HomeViewModel_Factory_Impl(delegateFactory));
  }
}
