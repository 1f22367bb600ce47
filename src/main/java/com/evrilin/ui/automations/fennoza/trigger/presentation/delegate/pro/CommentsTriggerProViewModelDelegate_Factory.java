/*
 * Creates CommentsTriggerProViewModelDelegate objects from a page id and a navigation callback
 * supplied by the caller, plus a CommentsTriggerMapper and a MarketingAnalytics drawn from Dagger
 * providers. get reads both providers and passes all four values to newInstance, which invokes the
 * constructor. create builds a factory around the two providers without resolving either of them.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.pro;

import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.evrilin.common.navigation.action.GlobalNavigationAction;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerMapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentsTriggerProViewModelDelegate_Factory {
  private final Provider<CommentsTriggerMapper> mapperProvider;

  private final Provider<MarketingAnalytics> marketingAnalyticsProvider;

  public CommentsTriggerProViewModelDelegate_Factory(Provider<CommentsTriggerMapper> mapperProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider) {
    this.mapperProvider = mapperProvider;
    this.marketingAnalyticsProvider = marketingAnalyticsProvider;
  }

  // Both providers are queried on every call, the mapper first and then analytics, before the
  // delegate is constructed.
  public CommentsTriggerProViewModelDelegate get(Page.Id pageId, Function1<? super GlobalNavigationAction, Unit> dispatchNavigation) {
    return newInstance(pageId, dispatchNavigation, mapperProvider.get(), marketingAnalyticsProvider.get());
  }

  public static CommentsTriggerProViewModelDelegate_Factory create(Provider<CommentsTriggerMapper> mapperProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider) {
    return new CommentsTriggerProViewModelDelegate_Factory(mapperProvider, marketingAnalyticsProvider);
  }

  // Takes dependencies that are already resolved, so it needs no providers; the parameter order
  // follows the constructor.
  public static CommentsTriggerProViewModelDelegate newInstance(Page.Id pageId, Function1<? super GlobalNavigationAction, Unit> dispatchNavigation, CommentsTriggerMapper mapper, MarketingAnalytics marketingAnalytics) {
    return new CommentsTriggerProViewModelDelegate(pageId, dispatchNavigation, mapper, marketingAnalytics);
  }
}
