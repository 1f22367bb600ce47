/*
 * Assembles SyvoTroCgtViewModel from one caller-supplied SyvoTroCgtParams value plus eleven
 * injected dependencies. The constructor and create only store providers. Nothing is fetched until
 * get runs, which pulls a value from every provider and passes them, with the params, to
 * newInstance. The validators arrive in two forms. CommentContainsValidator,
 * OpeningMessageValidator and DirectMessageValidator come as ready instances. CoveredAreaValidator
 * and OtherActionsValidator come as factories, because building them needs a page id and coroutine
 * scope that this class does not hold. SyvoTroCgtViewModel_Factory_Impl wraps this class so that
 * code holding a SyvoTroCgtViewModel.Factory reaches get.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation;

import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.evrilin.data.prefs.AppPrefs;
import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.ui.automations.base.domain.LoadIgPostsUC;
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroRepository;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CommentContainsValidator;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CoveredAreaValidator;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.DirectMessageValidator;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.OpeningMessageValidator;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.OtherActionsValidator;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyvoTroCgtViewModel_Factory {
  // Providers are stored rather than resolved, so building this factory creates no dependency.
  // Whether a later get returns a shared or a fresh object depends on how each provider is bound.
  private final Provider<LoadIgPostsUC> loadIgPostsUCProvider;

  private final Provider<SyvoTroRepository> repositoryProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MarketingAnalytics> marketingAnalyticsProvider;

  private final Provider<ObservePageUC> observePageUCProvider;

  // The CommentContainsValidator, OpeningMessageValidator and DirectMessageValidator factories
  // shown build a new validator on each get. Each view model therefore receives its own validators
  // unless the binding caches them.
  private final Provider<CommentContainsValidator> commentContainsValidatorProvider;

  // Supplies a CoveredAreaValidator.Factory rather than a validator, since a CoveredAreaValidator
  // needs a page id, coroutine scope and automation namespace that this class does not have.
  private final Provider<CoveredAreaValidator.Factory> coveredAreaValidatorFactoryProvider;

  private final Provider<OpeningMessageValidator> openingMessageValidatorProvider;

  private final Provider<DirectMessageValidator> directMessageValidatorProvider;

  // Like the covered-area entry, this yields a factory, because OtherActionsValidator needs a page
  // id and coroutine scope when it is created.
  private final Provider<OtherActionsValidator.Factory> otherActionsValidatorFactoryProvider;

  // Only assigns fields, so a null provider surfaces as a NullPointerException at the first get
  // call, not here.
  public SyvoTroCgtViewModel_Factory(Provider<LoadIgPostsUC> loadIgPostsUCProvider,
      Provider<SyvoTroRepository> repositoryProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MarketingAnalytics> marketingAnalyticsProvider,
      Provider<ObservePageUC> observePageUCProvider,
      Provider<CommentContainsValidator> commentContainsValidatorProvider,
      Provider<CoveredAreaValidator.Factory> coveredAreaValidatorFactoryProvider,
      Provider<OpeningMessageValidator> openingMessageValidatorProvider,
      Provider<DirectMessageValidator> directMessageValidatorProvider,
      Provider<OtherActionsValidator.Factory> otherActionsValidatorFactoryProvider) {
    this.loadIgPostsUCProvider = loadIgPostsUCProvider;
    this.repositoryProvider = repositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.marketingAnalyticsProvider = marketingAnalyticsProvider;
    this.observePageUCProvider = observePageUCProvider;
    this.commentContainsValidatorProvider = commentContainsValidatorProvider;
    this.coveredAreaValidatorFactoryProvider = coveredAreaValidatorFactoryProvider;
    this.openingMessageValidatorProvider = openingMessageValidatorProvider;
    this.directMessageValidatorProvider = directMessageValidatorProvider;
    this.otherActionsValidatorFactoryProvider = otherActionsValidatorFactoryProvider;
  }

  // Calls get on all eleven providers in constructor order each time. Two calls with the same
  // params therefore yield two separate view models, which may still share provider-cached
  // dependencies.
  public SyvoTroCgtViewModel get(SyvoTroCgtParams params) {
    return newInstance(params, loadIgPostsUCProvider.get(), repositoryProvider.get(), appPrefsProvider.get(), analyticsProvider.get(), marketingAnalyticsProvider.get(), observePageUCProvider.get(), commentContainsValidatorProvider.get(), coveredAreaValidatorFactoryProvider.get(), openingMessageValidatorProvider.get(), directMessageValidatorProvider.get(), otherActionsValidatorFactoryProvider.get());
  }

  // Returns a new factory over the given providers, the same as calling the constructor, with the
  // same argument order.
  public static SyvoTroCgtViewModel_Factory create(Provider<LoadIgPostsUC> loadIgPostsUCProvider,
      Provider<SyvoTroRepository> repositoryProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MarketingAnalytics> marketingAnalyticsProvider,
      Provider<ObservePageUC> observePageUCProvider,
      Provider<CommentContainsValidator> commentContainsValidatorProvider,
      Provider<CoveredAreaValidator.Factory> coveredAreaValidatorFactoryProvider,
      Provider<OpeningMessageValidator> openingMessageValidatorProvider,
      Provider<DirectMessageValidator> directMessageValidatorProvider,
      Provider<OtherActionsValidator.Factory> otherActionsValidatorFactoryProvider) {
    return new SyvoTroCgtViewModel_Factory(loadIgPostsUCProvider, repositoryProvider, appPrefsProvider, analyticsProvider, marketingAnalyticsProvider, observePageUCProvider, commentContainsValidatorProvider, coveredAreaValidatorFactoryProvider, openingMessageValidatorProvider, directMessageValidatorProvider, otherActionsValidatorFactoryProvider);
  }

  // Parameter order mirrors the SyvoTroCgtViewModel constructor exactly. Adding a dependency
  // means changing this signature, get, create and the constructor together.
  public static SyvoTroCgtViewModel newInstance(SyvoTroCgtParams params,
      LoadIgPostsUC loadIgPostsUC, SyvoTroRepository repository, AppPrefs appPrefs,
      Analytics analytics, MarketingAnalytics marketingAnalytics, ObservePageUC observePageUC,
      CommentContainsValidator commentContainsValidator,
      CoveredAreaValidator.Factory coveredAreaValidatorFactory,
      OpeningMessageValidator openingMessageValidator,
      DirectMessageValidator directMessageValidator,
      OtherActionsValidator.Factory otherActionsValidatorFactory) {
    return new SyvoTroCgtViewModel(params, loadIgPostsUC, repository, appPrefs, analytics, marketingAnalytics, observePageUC, commentContainsValidator, coveredAreaValidatorFactory, openingMessageValidator, directMessageValidator, otherActionsValidatorFactory);
  }
}
