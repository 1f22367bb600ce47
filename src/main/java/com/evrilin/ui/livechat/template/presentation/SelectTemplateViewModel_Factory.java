/*
 * Builds SelectTemplateViewModel instances from a page id and a user id given per call, plus two
 * providers: a template loading use case and analytics. get resolves both providers at call time
 * and passes them, after the two ids, to newInstance, which calls the constructor.
 * SelectTemplateViewModel_Factory_Impl forwards create(pageId, userId) here.
 */
package com.evrilin.ui.livechat.template.presentation;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;
import com.evrilin.domain.usecase.LoadWhatsAppTemplatesUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectTemplateViewModel_Factory {
  private final Provider<LoadWhatsAppTemplatesUC> loadTemplatesUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public SelectTemplateViewModel_Factory(Provider<LoadWhatsAppTemplatesUC> loadTemplatesUCProvider, Provider<Analytics> analyticsProvider) {
    this.loadTemplatesUCProvider = loadTemplatesUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Both ids pass through unchanged. Because Page.Id and User.Id are different types, they cannot
  // be swapped at a call site.
  public SelectTemplateViewModel get(Page.Id pageId, User.Id userId) {
    return newInstance(pageId, userId, loadTemplatesUCProvider.get(), analyticsProvider.get());
  }

  public static SelectTemplateViewModel_Factory create(Provider<LoadWhatsAppTemplatesUC> loadTemplatesUCProvider, Provider<Analytics> analyticsProvider) {
    return new SelectTemplateViewModel_Factory(loadTemplatesUCProvider, analyticsProvider);
  }

  public static SelectTemplateViewModel newInstance(Page.Id pageId, User.Id userId, LoadWhatsAppTemplatesUC loadTemplatesUC, Analytics analytics) {
    return new SelectTemplateViewModel(pageId, userId, loadTemplatesUC, analytics);
  }
}
