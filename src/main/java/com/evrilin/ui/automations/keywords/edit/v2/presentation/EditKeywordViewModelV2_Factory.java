/*
 * Holds the provider half of EditKeywordViewModelV2's construction. The five injected dependencies
 * live here, while pageId, ruleId, channelId and editMode arrive with each call. get combines the
 * two sets, resolving every provider afresh, and builds a new view model through newInstance. The
 * class implements no factory interface itself; EditKeywordViewModelV2_Factory_Impl wraps it and
 * forwards create to get.
 */
package com.evrilin.ui.automations.keywords.edit.v2.presentation;

import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.evrilin.data.prefs.ConfigPrefs;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.common.domain.EditMode;
import com.evrilin.ui.automations.keywords.edit.domain.GetKeywordRuleUC;
import com.evrilin.ui.automations.keywords.edit.domain.SaveKeywordUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditKeywordViewModelV2_Factory {
  private final Provider<SaveKeywordUC> saveKeywordUCProvider;

  private final Provider<GetKeywordRuleUC> getKeywordRuleUCProvider;

  private final Provider<ConfigPrefs> configPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MarketingAnalytics> marketingAnalyticsProvider;

  public EditKeywordViewModelV2_Factory(Provider<SaveKeywordUC> saveKeywordUCProvider, Provider<GetKeywordRuleUC> getKeywordRuleUCProvider, Provider<ConfigPrefs> configPrefsProvider, Provider<Analytics> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider) {
    this.saveKeywordUCProvider = saveKeywordUCProvider;
    this.getKeywordRuleUCProvider = getKeywordRuleUCProvider;
    this.configPrefsProvider = configPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.marketingAnalyticsProvider = marketingAnalyticsProvider;
  }

  // Runtime arguments come first and injected ones after, matching the constructor. ruleId is a
  // boxed Long, so a null ruleId is passed through unchanged.
  public EditKeywordViewModelV2 get(Page.Id pageId, Long ruleId, ChannelId channelId, EditMode editMode) {
    return newInstance(pageId, ruleId, channelId, editMode, saveKeywordUCProvider.get(), getKeywordRuleUCProvider.get(), configPrefsProvider.get(), analyticsProvider.get(), marketingAnalyticsProvider.get());
  }

  public static EditKeywordViewModelV2_Factory create(Provider<SaveKeywordUC> saveKeywordUCProvider, Provider<GetKeywordRuleUC> getKeywordRuleUCProvider, Provider<ConfigPrefs> configPrefsProvider, Provider<Analytics> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider) {
    return new EditKeywordViewModelV2_Factory(saveKeywordUCProvider, getKeywordRuleUCProvider, configPrefsProvider, analyticsProvider, marketingAnalyticsProvider);
  }

  // This static path takes every argument explicitly, and get calls it after reading the
  // providers. Any change to the constructor's parameter order must be mirrored here.
  public static EditKeywordViewModelV2 newInstance(Page.Id pageId, Long ruleId, ChannelId channelId, EditMode editMode, SaveKeywordUC saveKeywordUC, GetKeywordRuleUC getKeywordRuleUC, ConfigPrefs configPrefs, Analytics analytics, MarketingAnalytics marketingAnalytics) {
    return new EditKeywordViewModelV2(pageId, ruleId, channelId, editMode, saveKeywordUC, getKeywordRuleUC, configPrefs, analytics, marketingAnalytics);
  }
}
