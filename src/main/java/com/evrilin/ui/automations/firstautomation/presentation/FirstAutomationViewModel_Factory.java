/*
 * Builds FirstAutomationViewModel objects for a given Page.Id. The four use case and analytics
 * providers are stored at construction. get(pageId) resolves each of them and passes them to
 * newInstance together with the page id. FirstAutomationViewModel_Factory_Impl calls get for each
 * view model it creates, so no dependencies are shared through this class beyond what the
 * providers themselves return.
 */
package com.evrilin.ui.automations.firstautomation.presentation;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.firstautomation.SaveQrCodeUC;
import com.evrilin.ui.automations.firstautomation.domain.GetFirstAutomationBusinessTypesUC;
import com.evrilin.ui.automations.firstautomation.domain.PublishFirstAutomationUC;
import com.mobile.analytics.Analytics;

import javax.inject.Provider;

/**
 * Assisted factory delegate for {@link FirstAutomationViewModel}; the page id is supplied per call.
 */
public final class FirstAutomationViewModel_Factory {
  /**
   * Provides the use case that loads business types and is passed to the view model as its second
   * constructor argument.
   */
  private final Provider<GetFirstAutomationBusinessTypesUC> getBusinessTypesUCProvider;

  private final Provider<PublishFirstAutomationUC> publishFirstAutomationUCProvider;

  /**
   * Provides the QR code saving use case, whose own Context comes from SaveQrCodeUC_Factory.
   */
  private final Provider<SaveQrCodeUC> saveQrCodeUCProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called, so constructing this
   * factory has no side effects on the graph.
   */
  public FirstAutomationViewModel_Factory(
      Provider<GetFirstAutomationBusinessTypesUC> getBusinessTypesUCProvider,
      Provider<PublishFirstAutomationUC> publishFirstAutomationUCProvider,
      Provider<SaveQrCodeUC> saveQrCodeUCProvider, Provider<Analytics> analyticsProvider) {
    this.getBusinessTypesUCProvider = getBusinessTypesUCProvider;
    this.publishFirstAutomationUCProvider = publishFirstAutomationUCProvider;
    this.saveQrCodeUCProvider = saveQrCodeUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolves all four providers on each call, in field order, then builds the view model; a null
   * pageId is passed through unchecked.
   */
  public FirstAutomationViewModel get(Page.Id pageId) {
    return newInstance(pageId,
        getBusinessTypesUCProvider.get(),
        publishFirstAutomationUCProvider.get(),
        saveQrCodeUCProvider.get(),
        analyticsProvider.get());
  }

  public static FirstAutomationViewModel_Factory create(
      Provider<GetFirstAutomationBusinessTypesUC> getBusinessTypesUCProvider,
      Provider<PublishFirstAutomationUC> publishFirstAutomationUCProvider,
      Provider<SaveQrCodeUC> saveQrCodeUCProvider, Provider<Analytics> analyticsProvider) {
    return new FirstAutomationViewModel_Factory(getBusinessTypesUCProvider,
        publishFirstAutomationUCProvider, saveQrCodeUCProvider, analyticsProvider);
  }

  /**
   * Argument order must match the FirstAutomationViewModel constructor exactly: pageId, business
   * types use case, publish use case, QR code use case, analytics.
   */
  public static FirstAutomationViewModel newInstance(Page.Id pageId,
      GetFirstAutomationBusinessTypesUC getBusinessTypesUC,
      PublishFirstAutomationUC publishFirstAutomationUC, SaveQrCodeUC saveQrCodeUC,
      Analytics analytics) {
    return new FirstAutomationViewModel(pageId, getBusinessTypesUC, publishFirstAutomationUC, saveQrCodeUC, analytics);
  }
}
