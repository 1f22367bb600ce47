/*
 * Creates LivechatAiAssistantViewModel by combining a LivechatAiAssistantParams passed in at call
 * time with an AiAssistantEditTextUC and an Analytics taken from providers. It does not implement
 * Factory because its get needs that runtime argument. LivechatAiAssistantViewModel_Factory_Impl
 * wraps it to serve the view model's own Factory interface.
 */
package com.evrilin.ui.livechat.conversation.ai.presentation;

import com.evrilin.ui.livechat.conversation.ai.domain.AiAssistantEditTextUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

public final class LivechatAiAssistantViewModel_Factory {
  private final Provider<AiAssistantEditTextUC> aiAssistantEditTextUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public LivechatAiAssistantViewModel_Factory(
      Provider<AiAssistantEditTextUC> aiAssistantEditTextUCProvider,
      Provider<Analytics> analyticsProvider) {
    this.aiAssistantEditTextUCProvider = aiAssistantEditTextUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * params pass straight through unchanged. Only the use case and analytics come from the
   * providers, and both are resolved again on each call.
   */
  public LivechatAiAssistantViewModel get(LivechatAiAssistantParams params) {
    return newInstance(params, aiAssistantEditTextUCProvider.get(), analyticsProvider.get());
  }

  public static LivechatAiAssistantViewModel_Factory create(
      Provider<AiAssistantEditTextUC> aiAssistantEditTextUCProvider,
      Provider<Analytics> analyticsProvider) {
    return new LivechatAiAssistantViewModel_Factory(aiAssistantEditTextUCProvider, analyticsProvider);
  }

  public static LivechatAiAssistantViewModel newInstance(LivechatAiAssistantParams params,
      AiAssistantEditTextUC aiAssistantEditTextUC, Analytics analytics) {
    return new LivechatAiAssistantViewModel(params, aiAssistantEditTextUC, analytics);
  }
}
