package com.evrilin.di.app;
import com.evrilin.common.domain.image.UploadImageUC;
import com.evrilin.common.domain.image.UploadImageUC_Factory;
import com.evrilin.data.api.service.ws.WebSocketClient;
import com.evrilin.data.repository.flow.FlowRepository;
import com.evrilin.di.logged.UserComponent;
import com.evrilin.domain.usecase.LoadFlowsUC;
import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.ui.automations.base.domain.LoadBasicAutomationsAndFlowsUC;
import com.evrilin.ui.automations.base.domain.LoadBasicAutomationsAndFlowsUC_Factory;
import com.evrilin.ui.automations.base.domain.SwitchDefaultReplyUC;
import com.evrilin.ui.automations.base.domain.SwitchDefaultReplyUC_Factory;
import com.evrilin.ui.automations.common.domain.SaveAndPublishFlowUC;
import com.evrilin.ui.automations.common.domain.SaveAndPublishFlowUC_Factory;
import com.evrilin.ui.automations.defaultreply.common.domain.SetupDefaultReplyUC;
import com.evrilin.ui.automations.defaultreply.common.domain.SetupDefaultReplyUC_Factory;
import com.evrilin.ui.automations.host.base.domain.ActivateNecessaryTriggersUC;
import com.evrilin.ui.automations.host.base.domain.ActivateNecessaryTriggersUC_Factory;
import com.evrilin.ui.automations.host.base.domain.GetFlowDataUC;
import com.evrilin.ui.automations.host.base.domain.GetFlowDataUC_Factory;
import com.evrilin.ui.automations.host.base.domain.SwitchWidgetUC;
import com.evrilin.ui.automations.host.base.domain.SwitchWidgetUC_Factory;
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel;
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel_Factory;
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel_Factory_Impl;
import com.evrilin.ui.automations.keywords.base.domain.SwitchKeywordUC;
import com.evrilin.ui.automations.keywords.base.domain.SwitchKeywordUC_Factory;
import com.evrilin.ui.automations.keywords.edit.v2.presentation.EditKeywordViewModelV2;
import com.evrilin.ui.automations.keywords.edit.v2.presentation.EditKeywordViewModelV2_Factory;
import com.evrilin.ui.automations.keywords.edit.v2.presentation.EditKeywordViewModelV2_Factory_Impl;
import com.evrilin.ui.automations.list.base.domain.DeleteFlowUC;
import com.evrilin.ui.automations.list.base.domain.DeleteFlowUC_Factory;
import com.evrilin.ui.automations.list.base.domain.DuplicateFlowUC;
import com.evrilin.ui.automations.list.base.domain.DuplicateFlowUC_Factory;
import com.evrilin.ui.automations.list.base.presentation.AutomationListViewModel;
import com.evrilin.ui.automations.list.base.presentation.AutomationListViewModel_Factory;
import com.evrilin.ui.automations.list.base.presentation.AutomationListViewModel_Factory_Impl;
import com.evrilin.ui.automations.promo.domain.CreateFlowFromQuickCampaignUC;
import com.evrilin.ui.automations.promo.domain.CreateFlowFromQuickCampaignUC_Factory;
import com.evrilin.ui.automations.promo.presentation.AutomationPromoViewModel;
import com.evrilin.ui.automations.promo.presentation.AutomationPromoViewModel_Factory;
import com.evrilin.ui.automations.promo.presentation.AutomationPromoViewModel_Factory_Impl;
import com.evrilin.ui.automations.storyreplies.trigger.domain.CreateOrUpdateStoryReplyUC;
import com.evrilin.ui.automations.storyreplies.trigger.domain.CreateOrUpdateStoryReplyUC_Factory;
import com.evrilin.ui.automations.templates.data.TemplatesRepository;
import com.evrilin.ui.automations.templates.data.TemplatesRepository_Factory;
import com.evrilin.ui.automations.templates.domain.LoadCombinedTemplatesUC;
import com.evrilin.ui.automations.templates.domain.LoadCombinedTemplatesUC_Factory;
import com.evrilin.ui.automations.templates.domain.LoadQuickCampaignUC;
import com.evrilin.ui.automations.templates.domain.LoadQuickCampaignUC_Factory;
import com.evrilin.ui.automations.templates.presentation.TemplatesListViewModel;
import com.evrilin.ui.automations.templates.presentation.TemplatesListViewModel_Factory;
import com.evrilin.ui.automations.templates.presentation.TemplatesListViewModel_Factory_Impl;
import dagger.internal.Provider;

/**
 * Dagger implementation of the application graph. User-scoped automation bindings live in the
 * nested user component.
 */
public final class DaggerAppComponent {

  /**
   * Holds per-user bindings and reads app-level providers through appComponentImpl. Its provider
   * fields are non-final because they are filled in by initialize methods after construction.
   * Those methods must run before any field is read.
   */
  private static final class UserComponentImpl implements UserComponent {

    private final AppComponentImpl appComponentImpl;

    Provider<ActivateNecessaryTriggersUC> activateNecessaryTriggersUCProvider;

    Provider<SaveAndPublishFlowUC> saveAndPublishFlowUCProvider;

    Provider<SwitchKeywordUC> switchKeywordUCProvider;

    Provider<SwitchWidgetUC> switchWidgetUCProvider;

    Provider<ObservePageUC> observePageUCProvider;

    Provider<GetFlowDataUC> getFlowDataUCProvider;

    Provider<UploadImageUC> uploadImageUCProvider;

    Provider<AutomationHostViewModel.Factory> factoryProvider19;

    AutomationHostViewModel_Factory automationHostViewModelProvider;

    Provider<LoadFlowsUC> loadFlowsUCProvider;

    Provider<LoadBasicAutomationsAndFlowsUC> loadBasicAutomationsAndFlowsUCProvider;

    Provider<DeleteFlowUC> deleteFlowUCProvider;

    Provider<DuplicateFlowUC> duplicateFlowUCProvider;

    Provider<WebSocketClient> provideWebSocketClientProvider;

    Provider<AutomationListViewModel.Factory> factoryProvider20;

    AutomationListViewModel_Factory automationListViewModelProvider;

    Provider<TemplatesListViewModel.Factory> factoryProvider21;

    TemplatesListViewModel_Factory templatesListViewModelProvider;

    Provider<AutomationPromoViewModel.Factory> factoryProvider22;

    AutomationPromoViewModel_Factory automationPromoViewModelProvider;

    Provider<EditKeywordViewModelV2.Factory> factoryProvider18;

    EditKeywordViewModelV2_Factory editKeywordViewModelV2Provider;

    Provider<FlowRepository> flowRepositoryProvider;

    Provider<TemplatesRepository> templatesRepositoryProvider;

    Provider<LoadCombinedTemplatesUC> loadCombinedTemplatesUCProvider;

    Provider<SetupDefaultReplyUC> setupDefaultReplyUCProvider;

    Provider<CreateFlowFromQuickCampaignUC> createFlowFromQuickCampaignUCProvider;

    Provider<LoadQuickCampaignUC> loadQuickCampaignUCProvider;

    Provider<SwitchDefaultReplyUC> switchDefaultReplyUCProvider;

    Provider<CreateOrUpdateStoryReplyUC> createOrUpdateStoryReplyUCProvider;

    /**
     * Wires the automation screens' providers. Each *_Factory.create call keeps the provider
     * references it receives at that moment, so any field passed in must already hold its
     * provider. A field that is still null here stays null inside the factory and fails only when
     * an instance is first requested. observePageUCProvider, loadFlowsUCProvider,
     * flowRepositoryProvider, provideWebSocketClientProvider and editKeywordViewModelV2Provider
     * are read but never assigned in this method, so they must be set before it is called.
     */
    @SuppressWarnings("unchecked")
    private void initialize8() {
      // Wraps whatever editKeywordViewModelV2Provider holds now. It must already be assigned.
      this.factoryProvider18 = EditKeywordViewModelV2_Factory_Impl.createFactoryProvider(editKeywordViewModelV2Provider);
      // These use-case providers are created ahead of the host view model factory, which takes all
      // of them.
      this.getFlowDataUCProvider = GetFlowDataUC_Factory.create(appComponentImpl.provideFlowsApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.switchDefaultReplyUCProvider = SwitchDefaultReplyUC_Factory.create(appComponentImpl.provideDefaultReplyApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.switchKeywordUCProvider = SwitchKeywordUC_Factory.create(appComponentImpl.provideKeywordApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.switchWidgetUCProvider = SwitchWidgetUC_Factory.create(appComponentImpl.provideWidgetApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.saveAndPublishFlowUCProvider = SaveAndPublishFlowUC_Factory.create(appComponentImpl.provideFlowsApiProvider, appComponentImpl.provideLanviNiaApiProvider, appComponentImpl.automationsLocalDataStoreImplProvider, appComponentImpl.provideApiDispatcherProvider);
      this.activateNecessaryTriggersUCProvider = ActivateNecessaryTriggersUC_Factory.create(appComponentImpl.provideDefaultReplyApiProvider, appComponentImpl.provideKeywordApiProvider, appComponentImpl.provideWidgetApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.uploadImageUCProvider = UploadImageUC_Factory.create(appComponentImpl.pageRemoteStoreProvider);
      // Arguments are positional and must follow the order of
      // AutomationHostViewModel_Factory.create. Swapping two providers of the same type would
      // still compile but inject the wrong dependency.
      this.automationHostViewModelProvider = AutomationHostViewModel_Factory.create(observePageUCProvider, getFlowDataUCProvider, switchDefaultReplyUCProvider, switchKeywordUCProvider, switchWidgetUCProvider, saveAndPublishFlowUCProvider, activateNecessaryTriggersUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider, appComponentImpl.provideTokenProvider, appComponentImpl.provideApiEndpointProvider, appComponentImpl.provideConfigPrefsProvider, uploadImageUCProvider, appComponentImpl.provideUserPrefsProvider);
      // Must follow the assignment above, since the assisted factory captures
      // automationHostViewModelProvider by value.
      this.factoryProvider19 = AutomationHostViewModel_Factory_Impl.createFactoryProvider(automationHostViewModelProvider);
      // flowRepositoryProvider is read here and again by the combined-templates loader. Both
      // captures see the same reference only if it was set before this method.
      this.loadBasicAutomationsAndFlowsUCProvider = LoadBasicAutomationsAndFlowsUC_Factory.create(flowRepositoryProvider, appComponentImpl.provideApiDispatcherProvider);
      this.deleteFlowUCProvider = DeleteFlowUC_Factory.create(appComponentImpl.provideFlowsApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.duplicateFlowUCProvider = DuplicateFlowUC_Factory.create(appComponentImpl.provideFlowsApiProvider, appComponentImpl.provideApiDispatcherProvider);
      // Needs loadFlowsUCProvider and provideWebSocketClientProvider to be assigned already.
      // Neither is set in this method.
      this.automationListViewModelProvider = AutomationListViewModel_Factory.create(loadFlowsUCProvider, loadBasicAutomationsAndFlowsUCProvider, deleteFlowUCProvider, duplicateFlowUCProvider, appComponentImpl.provideEasyAutomationRepositoryProvider, provideWebSocketClientProvider, appComponentImpl.provideTokenProvider, appComponentImpl.provideApiEndpointProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider);
      // Must come after automationListViewModelProvider is assigned.
      this.factoryProvider20 = AutomationListViewModel_Factory_Impl.createFactoryProvider(automationListViewModelProvider);
      // Created before both template use cases that take it, so the combined-templates and
      // quick-campaign loaders wrap the same repository provider.
      this.templatesRepositoryProvider = TemplatesRepository_Factory.create(appComponentImpl.provideAutomationApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.loadCombinedTemplatesUCProvider = LoadCombinedTemplatesUC_Factory.create(observePageUCProvider, flowRepositoryProvider, templatesRepositoryProvider, appComponentImpl.provideFeatureTogglesProvider);
      // loadCombinedTemplatesUCProvider also feeds the promo view model. It is not wrapped in a
      // caching provider here, so each view model gets its own instance per request.
      this.templatesListViewModelProvider = TemplatesListViewModel_Factory.create(loadCombinedTemplatesUCProvider, appComponentImpl.provideAnalyticsProvider, observePageUCProvider);
      this.factoryProvider21 = TemplatesListViewModel_Factory_Impl.createFactoryProvider(templatesListViewModelProvider);
      this.setupDefaultReplyUCProvider = SetupDefaultReplyUC_Factory.create(appComponentImpl.provideDefaultReplyApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.createFlowFromQuickCampaignUCProvider = CreateFlowFromQuickCampaignUC_Factory.create(appComponentImpl.provideAutomationApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.loadQuickCampaignUCProvider = LoadQuickCampaignUC_Factory.create(templatesRepositoryProvider);
      // Every argument except the app-level ones is assigned above in this method or before it.
      // Moving this line earlier would capture nulls.
      this.automationPromoViewModelProvider = AutomationPromoViewModel_Factory.create(setupDefaultReplyUCProvider, loadCombinedTemplatesUCProvider, createFlowFromQuickCampaignUCProvider, loadQuickCampaignUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.igDefaultReplySetupObserverProvider, observePageUCProvider);
      // Must follow automationPromoViewModelProvider, for the same capture reason as the other
      // assisted factories.
      this.factoryProvider22 = AutomationPromoViewModel_Factory_Impl.createFactoryProvider(automationPromoViewModelProvider);
      this.createOrUpdateStoryReplyUCProvider = CreateOrUpdateStoryReplyUC_Factory.create(appComponentImpl.provideStoryReplyApiProvider, appComponentImpl.provideApiDispatcherProvider);
    }
  }
}
