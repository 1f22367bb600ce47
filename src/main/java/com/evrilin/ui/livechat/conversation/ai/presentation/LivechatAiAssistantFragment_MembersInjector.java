/*
 * Sets the analytics and viewModelFactory fields on an already created
 * LivechatAiAssistantFragment. injectMembers takes one value from each provider and passes it to
 * the two static setters, which assign the fields directly. Because of that direct assignment,
 * both fields must stay non-private and reachable from this package, or these setters stop
 * compiling.
 */
package com.evrilin.ui.livechat.conversation.ai.presentation;

import com.mobile.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LivechatAiAssistantFragment_MembersInjector implements MembersInjector<LivechatAiAssistantFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LivechatAiAssistantViewModel.Factory> viewModelFactoryProvider;

  public LivechatAiAssistantFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<LivechatAiAssistantViewModel.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LivechatAiAssistantFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<LivechatAiAssistantViewModel.Factory> viewModelFactoryProvider) {
    return new LivechatAiAssistantFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LivechatAiAssistantFragment instance) {
    // Fresh values are fetched on every injectMembers call, so injecting the same fragment twice
    // overwrites both fields with whatever the providers return the second time.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller that already holds an Analytics instance can set the field without going
   * through a provider.
   */
  public static void injectAnalytics(LivechatAiAssistantFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(LivechatAiAssistantFragment instance,
      LivechatAiAssistantViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
