/*
 * Creates ShortcutViewModelImpl instances with Analytics as the only dependency. get reads
 * Analytics from its provider and passes it to newInstance.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.shortcut;

import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShortcutViewModelImpl_Factory implements Factory<ShortcutViewModelImpl> {
  private final Provider<Analytics> analyticsProvider;

  public ShortcutViewModelImpl_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ShortcutViewModelImpl get() {
    // A new view model comes back on every call, and the binding's scope decides whether the
    // Analytics instance is shared.
    return newInstance(analyticsProvider.get());
  }

  public static ShortcutViewModelImpl_Factory create(Provider<Analytics> analyticsProvider) {
    return new ShortcutViewModelImpl_Factory(analyticsProvider);
  }

  public static ShortcutViewModelImpl newInstance(Analytics analytics) {
    return new ShortcutViewModelImpl(analytics);
  }
}
