/*
 * Builds CommentsTriggerViewModel for caller-supplied CommentsTriggerParams from ten injected
 * dependencies held as providers. The constructor and create only store the providers, and nothing
 * is obtained from them until get runs. get pulls one value from each provider and hands them,
 * together with params, to newInstance, which calls the view model constructor. Four dependencies
 * are delegate factories and one is a validator factory, so the view model receives builders for
 * those rather than finished objects. CommentsTriggerViewModel_Factory_Impl wraps this class to
 * expose it as CommentsTriggerViewModel.Factory.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation;

import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.evrilin.domain.usecase.observe.ObserveProStatusUC;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CommentContainsValidator;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CoveredAreaValidator;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerCommentContainsViewModelDelegate;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerCoveredAreaViewModelDelegate;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerSaveViewModelDelegate;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.pro.CommentsTriggerProViewModelDelegate;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

public final class CommentsTriggerViewModel_Factory {
  private final Provider<CommentsTriggerMapper> mapperProvider;

  private final Provider<ObserveProStatusUC> observeProStatusUCProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MarketingAnalytics> marketingAnalyticsProvider;

  /**
   * This field and the next three supply delegate factories rather than delegates, so this class
   * never builds a delegate itself.
   */
  private final Provider<CommentsTriggerCoveredAreaViewModelDelegate.Factory> coveredAreaDelegateFactoryProvider;

  private final Provider<CommentsTriggerCommentContainsViewModelDelegate.Factory> commentContDelegateFactoryProvider;

  private final Provider<CommentsTriggerSaveViewModelDelegate.Factory> saveDelegateFactoryProvider;

  private final Provider<CommentsTriggerProViewModelDelegate.Factory> proDelegateFactoryProvider;

  /**
   * The comment-contains validator arrives as a ready instance, while the covered-area validator
   * arrives as a factory in the next field.
   */
  private final Provider<CommentContainsValidator> commentContainsValidatorProvider;

  private final Provider<CoveredAreaValidator.Factory> coveredAreaValidatorFactoryProvider;

  /**
   * Only stores the providers. Because none of them is called here, construction stays cheap, and
   * any failure inside a dependency is deferred until get runs.
   */
  public CommentsTriggerViewModel_Factory(Provider<CommentsTriggerMapper> mapperProvider,
      Provider<ObserveProStatusUC> observeProStatusUCProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MarketingAnalytics> marketingAnalyticsProvider,
      Provider<CommentsTriggerCoveredAreaViewModelDelegate.Factory> coveredAreaDelegateFactoryProvider,
      Provider<CommentsTriggerCommentContainsViewModelDelegate.Factory> commentContDelegateFactoryProvider,
      Provider<CommentsTriggerSaveViewModelDelegate.Factory> saveDelegateFactoryProvider,
      Provider<CommentsTriggerProViewModelDelegate.Factory> proDelegateFactoryProvider,
      Provider<CommentContainsValidator> commentContainsValidatorProvider,
      Provider<CoveredAreaValidator.Factory> coveredAreaValidatorFactoryProvider) {
    this.mapperProvider = mapperProvider;
    this.observeProStatusUCProvider = observeProStatusUCProvider;
    this.analyticsProvider = analyticsProvider;
    this.marketingAnalyticsProvider = marketingAnalyticsProvider;
    this.coveredAreaDelegateFactoryProvider = coveredAreaDelegateFactoryProvider;
    this.commentContDelegateFactoryProvider = commentContDelegateFactoryProvider;
    this.saveDelegateFactoryProvider = saveDelegateFactoryProvider;
    this.proDelegateFactoryProvider = proDelegateFactoryProvider;
    this.commentContainsValidatorProvider = commentContainsValidatorProvider;
    this.coveredAreaValidatorFactoryProvider = coveredAreaValidatorFactoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in field order, from
   * mapperProvider first to coveredAreaValidatorFactoryProvider last. A provider that throws stops
   * the call before any later provider runs and before a view model exists. Each successful call
   * returns a new view model.
   */
  public CommentsTriggerViewModel get(CommentsTriggerParams params) {
    return newInstance(params, mapperProvider.get(), observeProStatusUCProvider.get(), analyticsProvider.get(), marketingAnalyticsProvider.get(), coveredAreaDelegateFactoryProvider.get(), commentContDelegateFactoryProvider.get(), saveDelegateFactoryProvider.get(), proDelegateFactoryProvider.get(), commentContainsValidatorProvider.get(), coveredAreaValidatorFactoryProvider.get());
  }

  /**
   * Static twin of the constructor that returns a new factory on each call.
   */
  public static CommentsTriggerViewModel_Factory create(Provider<CommentsTriggerMapper> mapperProvider,
      Provider<ObserveProStatusUC> observeProStatusUCProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MarketingAnalytics> marketingAnalyticsProvider,
      Provider<CommentsTriggerCoveredAreaViewModelDelegate.Factory> coveredAreaDelegateFactoryProvider,
      Provider<CommentsTriggerCommentContainsViewModelDelegate.Factory> commentContDelegateFactoryProvider,
      Provider<CommentsTriggerSaveViewModelDelegate.Factory> saveDelegateFactoryProvider,
      Provider<CommentsTriggerProViewModelDelegate.Factory> proDelegateFactoryProvider,
      Provider<CommentContainsValidator> commentContainsValidatorProvider,
      Provider<CoveredAreaValidator.Factory> coveredAreaValidatorFactoryProvider) {
    return new CommentsTriggerViewModel_Factory(mapperProvider, observeProStatusUCProvider, analyticsProvider, marketingAnalyticsProvider, coveredAreaDelegateFactoryProvider, commentContDelegateFactoryProvider, saveDelegateFactoryProvider, proDelegateFactoryProvider, commentContainsValidatorProvider, coveredAreaValidatorFactoryProvider);
  }

  /**
   * All eleven parameters have different types, so passing arguments in the wrong order fails to
   * compile instead of wiring the wrong dependency. Any change to the view model constructor must
   * be mirrored here, in get, and in the fields.
   */
  public static CommentsTriggerViewModel newInstance(CommentsTriggerParams params,
      CommentsTriggerMapper mapper, ObserveProStatusUC observeProStatusUC, Analytics analytics,
      MarketingAnalytics marketingAnalytics,
      CommentsTriggerCoveredAreaViewModelDelegate.Factory coveredAreaDelegateFactory,
      CommentsTriggerCommentContainsViewModelDelegate.Factory commentContDelegateFactory,
      CommentsTriggerSaveViewModelDelegate.Factory saveDelegateFactory,
      CommentsTriggerProViewModelDelegate.Factory proDelegateFactory,
      CommentContainsValidator commentContainsValidator,
      CoveredAreaValidator.Factory coveredAreaValidatorFactory) {
    return new CommentsTriggerViewModel(params, mapper, observeProStatusUC, analytics, marketingAnalytics, coveredAreaDelegateFactory, commentContDelegateFactory, saveDelegateFactory, proDelegateFactory, commentContainsValidator, coveredAreaValidatorFactory);
  }
}
