/*
 * Assembles AutomationHostViewModel from caller-supplied AutomationHostParams plus fourteen
 * dependencies held as Dagger providers, most of them use cases, analytics objects and preference
 * stores. get resolves thirteen of the providers and forwards the String provider itself.
 * newInstance therefore receives the constructor arguments in a fixed order: params first, then
 * the dependencies in field order. create and the constructor only store the providers, so nothing
 * is resolved before the first get.
 */
package com.evrilin.ui.automations.host.base.presentation;

import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.evrilin.common.domain.image.UploadImageUC;
import com.evrilin.data.api.endpoint.ApiEndpointProvider;
import com.evrilin.data.prefs.ConfigPrefs;
import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.ui.automations.base.domain.SwitchDefaultReplyUC;
import com.evrilin.ui.automations.common.domain.SaveAndPublishFlowUC;
import com.evrilin.ui.automations.host.base.domain.ActivateNecessaryTriggersUC;
import com.evrilin.ui.automations.host.base.domain.GetFlowDataUC;
import com.evrilin.ui.automations.host.base.domain.SwitchWidgetUC;
import com.evrilin.ui.automations.keywords.base.domain.SwitchKeywordUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutomationHostViewModel_Factory {
  // Each field holds a provider rather than an instance, so resolution is put off until each get
  // call.
  private final Provider<ObservePageUC> observePageUCProvider;

  private final Provider<GetFlowDataUC> getFlowDataUCProvider;

  private final Provider<SwitchDefaultReplyUC> switchDefaultReplyUCProvider;

  private final Provider<SwitchKeywordUC> switchKeywordUCProvider;

  private final Provider<SwitchWidgetUC> switchWidgetUCProvider;

  private final Provider<SaveAndPublishFlowUC> saveAndPublishFlowUCProvider;

  private final Provider<ActivateNecessaryTriggersUC> activateNecessaryTriggersUCProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MarketingAnalytics> marketingAnalyticsProvider;

  // Unlike the others, this provider is never resolved here. get hands it over whole, so the view
  // model can call get on it whenever it needs the string and read what the binding returns at
  // that moment, instead of keeping one value fixed from construction.
  private final Provider<String> tokenProviderProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProviderProvider;

  private final Provider<ConfigPrefs> configPrefsProvider;

  private final Provider<UploadImageUC> uploadImageUCProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  // Only stores the providers; building the factory costs nothing beyond keeping the fourteen
  // references.
  public AutomationHostViewModel_Factory(Provider<ObservePageUC> observePageUCProvider, Provider<GetFlowDataUC> getFlowDataUCProvider, Provider<SwitchDefaultReplyUC> switchDefaultReplyUCProvider, Provider<SwitchKeywordUC> switchKeywordUCProvider, Provider<SwitchWidgetUC> switchWidgetUCProvider, Provider<SaveAndPublishFlowUC> saveAndPublishFlowUCProvider, Provider<ActivateNecessaryTriggersUC> activateNecessaryTriggersUCProvider, Provider<Analytics> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider, Provider<String> tokenProviderProvider, Provider<ApiEndpointProvider> apiEndpointProviderProvider, Provider<ConfigPrefs> configPrefsProvider, Provider<UploadImageUC> uploadImageUCProvider, Provider<UserPrefs> userPrefsProvider) {
    this.observePageUCProvider = observePageUCProvider;
    this.getFlowDataUCProvider = getFlowDataUCProvider;
    this.switchDefaultReplyUCProvider = switchDefaultReplyUCProvider;
    this.switchKeywordUCProvider = switchKeywordUCProvider;
    this.switchWidgetUCProvider = switchWidgetUCProvider;
    this.saveAndPublishFlowUCProvider = saveAndPublishFlowUCProvider;
    this.activateNecessaryTriggersUCProvider = activateNecessaryTriggersUCProvider;
    this.analyticsProvider = analyticsProvider;
    this.marketingAnalyticsProvider = marketingAnalyticsProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.apiEndpointProviderProvider = apiEndpointProviderProvider;
    this.configPrefsProvider = configPrefsProvider;
    this.uploadImageUCProvider = uploadImageUCProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  // Each call resolves the thirteen other providers anew, so whether two view models built with
  // different params share a dependency depends on how that binding is scoped.
  public AutomationHostViewModel get(AutomationHostParams params) {
    // The order here must match newInstance: params first, then each dependency in field order,
    // with tokenProviderProvider passed without calling get.
    return newInstance(params, observePageUCProvider.get(), getFlowDataUCProvider.get(), switchDefaultReplyUCProvider.get(), switchKeywordUCProvider.get(), switchWidgetUCProvider.get(), saveAndPublishFlowUCProvider.get(), activateNecessaryTriggersUCProvider.get(), analyticsProvider.get(), marketingAnalyticsProvider.get(), tokenProviderProvider, apiEndpointProviderProvider.get(), configPrefsProvider.get(), uploadImageUCProvider.get(), userPrefsProvider.get());
  }

  // Mirrors the constructor one to one and adds no checks.
  public static AutomationHostViewModel_Factory create(Provider<ObservePageUC> observePageUCProvider, Provider<GetFlowDataUC> getFlowDataUCProvider, Provider<SwitchDefaultReplyUC> switchDefaultReplyUCProvider, Provider<SwitchKeywordUC> switchKeywordUCProvider, Provider<SwitchWidgetUC> switchWidgetUCProvider, Provider<SaveAndPublishFlowUC> saveAndPublishFlowUCProvider, Provider<ActivateNecessaryTriggersUC> activateNecessaryTriggersUCProvider, Provider<Analytics> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider, Provider<String> tokenProviderProvider, Provider<ApiEndpointProvider> apiEndpointProviderProvider, Provider<ConfigPrefs> configPrefsProvider, Provider<UploadImageUC> uploadImageUCProvider, Provider<UserPrefs> userPrefsProvider) {
    return new AutomationHostViewModel_Factory(observePageUCProvider, getFlowDataUCProvider, switchDefaultReplyUCProvider, switchKeywordUCProvider, switchWidgetUCProvider, saveAndPublishFlowUCProvider, activateNecessaryTriggersUCProvider, analyticsProvider, marketingAnalyticsProvider, tokenProviderProvider, apiEndpointProviderProvider, configPrefsProvider, uploadImageUCProvider, userPrefsProvider);
  }

  // The token parameter is typed as javax.inject.Provider of String while the field is Dagger's
  // internal Provider; get passes the field straight through because the internal type is accepted
  // here.
  public static AutomationHostViewModel newInstance(AutomationHostParams params, ObservePageUC observePageUC, GetFlowDataUC getFlowDataUC, SwitchDefaultReplyUC switchDefaultReplyUC, SwitchKeywordUC switchKeywordUC, SwitchWidgetUC switchWidgetUC, SaveAndPublishFlowUC saveAndPublishFlowUC, ActivateNecessaryTriggersUC activateNecessaryTriggersUC, Analytics analytics, MarketingAnalytics marketingAnalytics, javax.inject.Provider<String> tokenProvider, ApiEndpointProvider apiEndpointProvider, ConfigPrefs configPrefs, UploadImageUC uploadImageUC, UserPrefs userPrefs) {
    // A direct constructor call, so callers that already hold every dependency can use newInstance
    // without building the factory.
    return new AutomationHostViewModel(params, observePageUC, getFlowDataUC, switchDefaultReplyUC, switchKeywordUC, switchWidgetUC, saveAndPublishFlowUC, activateNecessaryTriggersUC, analytics, marketingAnalytics, tokenProvider, apiEndpointProvider, configPrefs, uploadImageUC, userPrefs);
  }
}
