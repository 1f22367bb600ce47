/*
 * Builds a PauseAutomationMenuViewModel for one conversation, combining an id given at call time
 * with analytics and the pause and resume use cases drawn from injected providers. It does not
 * implement a plain Factory, because its get needs the conversation id as an argument.
 */
package com.evrilin.ui.livechat.conversation.menu.pauseautomation;

import com.evrilin.domain.entity.Conversation;
import com.evrilin.domain.usecase.PauseAutomationUC;
import com.evrilin.domain.usecase.ResumeAutomationUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PauseAutomationMenuViewModel_Factory {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PauseAutomationUC> pauseAutomationUCProvider;

  private final Provider<ResumeAutomationUC> resumeAutomationUCProvider;

  public PauseAutomationMenuViewModel_Factory(Provider<Analytics> analyticsProvider, Provider<PauseAutomationUC> pauseAutomationUCProvider, Provider<ResumeAutomationUC> resumeAutomationUCProvider) {
    this.analyticsProvider = analyticsProvider;
    this.pauseAutomationUCProvider = pauseAutomationUCProvider;
    this.resumeAutomationUCProvider = resumeAutomationUCProvider;
  }

  public PauseAutomationMenuViewModel get(Conversation.Id conversationId) {
    // Each call pulls fresh values from all three providers and builds a new view model.
    return newInstance(conversationId, analyticsProvider.get(), pauseAutomationUCProvider.get(), resumeAutomationUCProvider.get());
  }

  // A static entry point that only wraps the constructor.
  public static PauseAutomationMenuViewModel_Factory create(Provider<Analytics> analyticsProvider, Provider<PauseAutomationUC> pauseAutomationUCProvider, Provider<ResumeAutomationUC> resumeAutomationUCProvider) {
    return new PauseAutomationMenuViewModel_Factory(analyticsProvider, pauseAutomationUCProvider, resumeAutomationUCProvider);
  }

  // Takes every dependency directly, for callers that already hold them without providers.
  public static PauseAutomationMenuViewModel newInstance(Conversation.Id conversationId, Analytics analytics, PauseAutomationUC pauseAutomationUC, ResumeAutomationUC resumeAutomationUC) {
    return new PauseAutomationMenuViewModel(conversationId, analytics, pauseAutomationUC, resumeAutomationUC);
  }
}
