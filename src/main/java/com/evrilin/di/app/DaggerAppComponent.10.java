package com.evrilin.di.app;
import com.evrilin.data.repository.page.PageRepository;
import com.evrilin.di.logged.UserComponent;
import com.evrilin.domain.usecase.observe.ObservePageFlowUC;
import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.domain.usecase.sheduledmessage.CreateScheduledMessageUC;
import com.evrilin.domain.usecase.sheduledmessage.CreateScheduledMessageUC_Factory;
import com.evrilin.domain.usecase.sheduledmessage.DeleteScheduledMessageUC;
import com.evrilin.domain.usecase.sheduledmessage.UpdateScheduledMessageUC;
import com.evrilin.domain.usecase.sheduledmessage.UpdateScheduledMessageUC_Factory;
import com.evrilin.ui.audience.base.presentation.AudienceFragment;
import com.evrilin.ui.audience.base.presentation.SelectSmartSegmentFragment;
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuBottomSheet;
import com.evrilin.ui.automations.base.domain.LoadIgPostUC;
import com.evrilin.ui.automations.base.domain.LoadIgPostUC_Factory;
import com.evrilin.ui.automations.base.domain.LoadIgPostsUC;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CommentContainsValidator_Factory;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CoveredAreaValidator;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.DirectMessageValidator_Factory;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.OpeningMessageValidator_Factory;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.OtherActionsValidator;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.OtherActionsValidator_Factory;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.OtherActionsValidator_Factory_Impl;
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtViewModel;
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtViewModel_Factory;
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtViewModel_Factory_Impl;
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.SyvoTroCgtPreviewMapper;
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.SyvoTroCgtPreviewMapper_Factory;
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.SyvoTroCgtPreviewViewModel;
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.SyvoTroCgtPreviewViewModel_Factory;
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.SyvoTroCgtPreviewViewModel_Factory_Impl;
import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessViewModel;
import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessViewModel_Factory;
import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessViewModel_Factory_Impl;
import com.evrilin.ui.automations.host.base.domain.GetFlowDataUC;
import com.evrilin.ui.automations.list2.base.presentation.AutomationListViewModel2;
import com.evrilin.ui.automations.list2.base.presentation.AutomationListViewModel2_Factory;
import com.evrilin.ui.automations.list2.base.presentation.AutomationListViewModel2_Factory_Impl;
import com.evrilin.ui.automations.newautomation.presentation.NewAutomationViewModel;
import com.evrilin.ui.automations.newautomation.presentation.NewAutomationViewModel_Factory;
import com.evrilin.ui.automations.newautomation.presentation.NewAutomationViewModel_Factory_Impl;
import com.evrilin.ui.automations.preview.cgt.presentation.IgCgtPreviewMapper_Factory;
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsViewModel;
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsViewModel_Factory;
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsViewModel_Factory_Impl;
import com.evrilin.ui.automations.results.cgt.presentation.CgtAutomationResultsMapper;
import com.evrilin.ui.automations.results.cgt.presentation.CgtAutomationResultsMapper_Factory;
import com.evrilin.ui.automations.results.cgt.presentation.CgtAutomationResultsViewModel;
import com.evrilin.ui.automations.results.cgt.presentation.CgtAutomationResultsViewModel_Factory;
import com.evrilin.ui.automations.results.cgt.presentation.CgtAutomationResultsViewModel_Factory_Impl;
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorViewModel;
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorViewModel_Factory;
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorViewModel_Factory_Impl;
import com.evrilin.ui.automations.results.metrics.contacts.di.TaltaRoScreenComponent;
import com.evrilin.ui.conversation.base.presentation.TabbedConversationFragment;
import com.evrilin.ui.conversation.flow.SelectFlowFragment;
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragment;
import com.evrilin.ui.livechat.host.base.presentation.LiveChatHostFragment;
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageViewModel;
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageViewModel_Factory;
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageViewModel_Factory_Impl;
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetFragment;
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetViewModel;
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetViewModel_Factory;
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetViewModel_Factory_Impl;
import com.evrilin.ui.main.MainActivity;
import com.evrilin.ui.main.MainFragment;
import com.evrilin.ui.main.MainNavigationFragment;
import com.evrilin.ui.page.channels.domain.LoadConnectedChannelsUC;
import com.evrilin.ui.page.search.audience.SearchAudienceFragment;
import com.evrilin.ui.page.search.messages.SearchMessagesFragment;
import com.evrilin.ui.profile.base.presentation.UserProfileFragment;
import com.evrilin.ui.profile.channels.base.presentation.ChannelsFragment;
import com.evrilin.ui.profile.fields.base.FieldsFragment;
import com.evrilin.ui.profile.sequences.SequencesFragment;
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesFragment;
import com.evrilin.ui.profile.shopify.ShopifyFragment;
import com.evrilin.ui.profile.tags.TagsFragment;
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsFragment;
import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagFragment;
import com.evrilin.ui.settings.base2.data.SettingsRepositoryFactoryImpl;
import com.evrilin.ui.settings.base2.data.SettingsRepositoryFactoryImpl_Factory;
import com.evrilin.ui.settings.base2.domain.SettingsRepositoryFactory;
import com.evrilin.ui.settings.base2.presentation.SettingsViewModel;
import com.evrilin.ui.settings.base2.presentation.SettingsViewModel_Factory;
import com.evrilin.ui.settings.base2.presentation.SettingsViewModel_Factory_Impl;
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsViewModel;
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsViewModel_Factory;
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsViewModel_Factory_Impl;
import com.evrilin.ui.signin.permissions.update.instagram.UpdateIgPermissionsViewModel;
import com.evrilin.ui.signin.permissions.update.instagram.UpdateIgPermissionsViewModel_Factory;
import com.evrilin.ui.signin.permissions.update.instagram.UpdateIgPermissionsViewModel_Factory_Impl;
import com.evrilin.ui.signout.SignOutDialogFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Holds the application component and the per-user subcomponent that hangs off it. Bindings are
 * wired as chains of Provider objects, so the order in which fields are assigned decides what each
 * factory sees.
 */
public final class DaggerAppComponent {
  /**
   * Per-user subcomponent. It reaches app-wide bindings through appComponentImpl and keeps its own
   * provider fields for user-level bindings and view model factories.
   */
  private static final class UserComponentImpl implements UserComponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Self-reference, so child component factories such as TaltaRoScreenComponentFactory
     * can be handed this instance alongside appComponentImpl.
     */
    private final UserComponentImpl userComponentImpl = this;

    /**
     * These provider fields are not final. Each stays null until an initialize step assigns it.
     * Java passes a field's current value, not the field itself, so a factory built from a field
     * that is still null keeps that null even if the field is set later.
     */
    Provider<DeleteScheduledMessageUC> deleteScheduledMessageUCProvider;

    Provider<CreateScheduledMessageUC> createScheduledMessageUCProvider;

    Provider<UpdateScheduledMessageUC> updateScheduledMessageUCProvider;

    Provider<LoadIgPostsUC> loadIgPostsUCProvider;

    Provider<ObservePageUC> observePageUCProvider;

    /**
     * Kept as the concrete OtherActionsValidator_Factory rather than a Provider, because
     * OtherActionsValidator_Factory_Impl.createFactoryProvider takes this type when building
     * factoryProvider42.
     */
    OtherActionsValidator_Factory otherActionsValidatorProvider;

    Provider<ObservePageFlowUC> observePageFlowUCProvider;

    Provider<GetFlowDataUC> getFlowDataUCProvider;

    Provider<LoadConnectedChannelsUC> loadConnectedChannelsUCProvider;

    Provider<CoveredAreaValidator.Factory> factoryProvider28;

    Provider<EditSnippetViewModel.Factory> factoryProvider40;

    Provider<EditScheduledMessageViewModel.Factory> factoryProvider41;

    Provider<OtherActionsValidator.Factory> factoryProvider42;

    Provider<SyvoTroCgtViewModel.Factory> factoryProvider43;

    Provider<SyvoTroCgtPreviewMapper> syvoTroCgtPreviewMapperProvider;

    Provider<SyvoTroCgtPreviewViewModel.Factory> factoryProvider44;

    Provider<SyvoTroSuccessViewModel.Factory> factoryProvider45;

    Provider<LoadIgPostUC> loadIgPostUCProvider;

    Provider<CgtAutomationResultsMapper> cgtAutomationResultsMapperProvider;

    Provider<CgtAutomationResultsViewModel.Factory> factoryProvider46;

    Provider<AutomationResultsViewModel.Factory> factoryProvider47;

    Provider<AutomationResultsMediatorViewModel.Factory> factoryProvider48;

    Provider<AutomationListViewModel2.Factory> factoryProvider49;

    Provider<SettingsRepositoryFactoryImpl> settingsRepositoryFactoryImplProvider;

    Provider<SettingsRepositoryFactory> provideSettingsRepositoryFactoryProvider;

    Provider<SettingsViewModel.Factory> factoryProvider50;

    Provider<NewAutomationViewModel.Factory> factoryProvider51;

    Provider<UpdateIgPermissionsViewModel.Factory> factoryProvider52;

    Provider<SubscriptionsViewModel.Factory> factoryProvider53;

    Provider<PageRepository> pageRepositoryProvider;

    /**
     * The concrete view model _Factory instances. Each is passed to its matching
     * _Factory_Impl.createFactoryProvider, which exposes it to callers as a Provider of the view
     * model's nested Factory interface.
     */
    EditSnippetViewModel_Factory editSnippetViewModelProvider;

    EditScheduledMessageViewModel_Factory editScheduledMessageViewModelProvider;

    SyvoTroCgtViewModel_Factory syvoTroCgtViewModelProvider;

    SyvoTroCgtPreviewViewModel_Factory syvoTroCgtPreviewViewModelProvider;

    SyvoTroSuccessViewModel_Factory syvoTroSuccessViewModelProvider;

    CgtAutomationResultsViewModel_Factory cgtAutomationResultsViewModelProvider;

    AutomationResultsViewModel_Factory automationResultsViewModelProvider;

    AutomationResultsMediatorViewModel_Factory automationResultsMediatorViewModelProvider;

    AutomationListViewModel2_Factory automationListViewModel2Provider;

    SettingsViewModel_Factory settingsViewModelProvider;

    NewAutomationViewModel_Factory newAutomationViewModelProvider;

    UpdateIgPermissionsViewModel_Factory updateIgPermissionsViewModelProvider;

    SubscriptionsViewModel_Factory subscriptionsViewModelProvider;

    /**
     * Order matters within this method. factoryProvider42 must be built before the
     * SyvoTroCgtViewModel factory that takes it, and each mapper before the view model that
     * uses it. editSnippetViewModelProvider, deleteScheduledMessageUCProvider,
     * observePageFlowUCProvider, observePageUCProvider, loadIgPostsUCProvider, factoryProvider28,
     * loadConnectedChannelsUCProvider and getFlowDataUCProvider are read here but not assigned
     * here. They must already hold their final values when this runs.
     */
    private void initialize11() {
      // Reads editSnippetViewModelProvider, so that field must be set before this line.
      this.factoryProvider40 = EditSnippetViewModel_Factory_Impl.createFactoryProvider(editSnippetViewModelProvider);
      this.createScheduledMessageUCProvider = CreateScheduledMessageUC_Factory.create(appComponentImpl.scheduledMessagesRepositoryProvider);
      this.updateScheduledMessageUCProvider = UpdateScheduledMessageUC_Factory.create(appComponentImpl.scheduledMessagesRepositoryProvider);
      // Create and update share appComponentImpl.scheduledMessagesRepositoryProvider. Delete and
      // observePageFlow come from fields set before this method runs.
      this.editScheduledMessageViewModelProvider = EditScheduledMessageViewModel_Factory.create(createScheduledMessageUCProvider, updateScheduledMessageUCProvider, deleteScheduledMessageUCProvider, observePageFlowUCProvider, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider41 = EditScheduledMessageViewModel_Factory_Impl.createFactoryProvider(editScheduledMessageViewModelProvider);
      this.otherActionsValidatorProvider = OtherActionsValidator_Factory.create(observePageUCProvider);
      this.factoryProvider42 = OtherActionsValidator_Factory_Impl.createFactoryProvider(otherActionsValidatorProvider);
      // Arguments are positional and must match the view model factory's parameter order.
      // CommentContainsValidator, OpeningMessageValidator and DirectMessageValidator factories are
      // created inline. The covered-area and other-actions validators arrive as factory providers
      // 28 and 42.
      this.syvoTroCgtViewModelProvider = SyvoTroCgtViewModel_Factory.create(loadIgPostsUCProvider, appComponentImpl.provideEasyAutomationRepositoryProvider, appComponentImpl.provideAppPrefsProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider, observePageUCProvider, CommentContainsValidator_Factory.create(), factoryProvider28, OpeningMessageValidator_Factory.create(), DirectMessageValidator_Factory.create(), factoryProvider42);
      this.factoryProvider43 = SyvoTroCgtViewModel_Factory_Impl.createFactoryProvider(syvoTroCgtViewModelProvider);
      // The preview mapper gets its own IgCgtPreviewMapper_Factory.create() call, separate from
      // the one passed to the results mapper below.
      this.syvoTroCgtPreviewMapperProvider = SyvoTroCgtPreviewMapper_Factory.create(IgCgtPreviewMapper_Factory.create());
      this.syvoTroCgtPreviewViewModelProvider = SyvoTroCgtPreviewViewModel_Factory.create(loadConnectedChannelsUCProvider, appComponentImpl.provideEasyAutomationRepositoryProvider, appComponentImpl.provideAppPrefsProvider, syvoTroCgtPreviewMapperProvider, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider44 = SyvoTroCgtPreviewViewModel_Factory_Impl.createFactoryProvider(syvoTroCgtPreviewViewModelProvider);
      this.syvoTroSuccessViewModelProvider = SyvoTroSuccessViewModel_Factory.create(appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideAppPrefsProvider);
      this.factoryProvider45 = SyvoTroSuccessViewModel_Factory_Impl.createFactoryProvider(syvoTroSuccessViewModelProvider);
      this.loadIgPostUCProvider = LoadIgPostUC_Factory.create(appComponentImpl.provideFennoZaApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.cgtAutomationResultsMapperProvider = CgtAutomationResultsMapper_Factory.create(IgCgtPreviewMapper_Factory.create());
      // The raw (Provider) cast drops the generic check on
      // automationMetricsRepositoryImplProvider. Only its element type being assignable to the
      // parameter's declared type keeps get() from throwing ClassCastException at the use site.
      this.cgtAutomationResultsViewModelProvider = CgtAutomationResultsViewModel_Factory.create(appComponentImpl.provideEasyAutomationRepositoryProvider, loadConnectedChannelsUCProvider, loadIgPostUCProvider, (Provider) appComponentImpl.automationMetricsRepositoryImplProvider, appComponentImpl.provideAppPrefsProvider, cgtAutomationResultsMapperProvider, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider46 = CgtAutomationResultsViewModel_Factory_Impl.createFactoryProvider(cgtAutomationResultsViewModelProvider);
      // Same raw cast and the same assignability rule as the CGT results factory above.
      this.automationResultsViewModelProvider = AutomationResultsViewModel_Factory.create((Provider) appComponentImpl.automationMetricsRepositoryImplProvider, appComponentImpl.provideAppPrefsProvider, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider47 = AutomationResultsViewModel_Factory_Impl.createFactoryProvider(automationResultsViewModelProvider);
      this.automationResultsMediatorViewModelProvider = AutomationResultsMediatorViewModel_Factory.create(getFlowDataUCProvider, observePageFlowUCProvider);
      this.factoryProvider48 = AutomationResultsMediatorViewModel_Factory_Impl.createFactoryProvider(automationResultsMediatorViewModelProvider);
      // Three repository providers are passed through raw casts. The compiler checks none of their
      // element types against the parameters, so the argument order must line up exactly.
      this.automationListViewModel2Provider = AutomationListViewModel2_Factory.create(appComponentImpl.provideAnalyticsProvider, observePageFlowUCProvider, (Provider) appComponentImpl.automationsRepositoryFactoryImplProvider, (Provider) appComponentImpl.basicAutomationsRepositoryFactoryImplProvider, (Provider) appComponentImpl.automationActionsRepositoryImplProvider, appComponentImpl.provideEasyAutomationRepositoryProvider, appComponentImpl.provideFeatureTogglesProvider);
      this.factoryProvider49 = AutomationListViewModel2_Factory_Impl.createFactoryProvider(automationListViewModel2Provider);
      // Only initialize12 consumes this, where it is wrapped for caching. It must be assigned
      // before initialize12 runs.
      this.settingsRepositoryFactoryImplProvider = SettingsRepositoryFactoryImpl_Factory.create(appComponentImpl.provideSettingsApiProvider, appComponentImpl.provideUserPrefsProvider, observePageUCProvider, appComponentImpl.provideFeatureTogglesProvider, appComponentImpl.provideApiDispatcherProvider);
    }

    /**
     * Must run after initialize11, because its first line reads
     * settingsRepositoryFactoryImplProvider.
     */
    private void initialize12() {
      // DoubleCheck.provider caches the first instance it creates and returns it on every later
      // get(), with thread-safe lazy creation. So all SettingsViewModel instances built through
      // this component share one SettingsRepositoryFactory.
      this.provideSettingsRepositoryFactoryProvider = DoubleCheck.provider(settingsRepositoryFactoryImplProvider);
      // googlePlayBillingRepositoryProvider is also given to the subscriptions view model below.
      // Whether both receive the same repository instance depends on how that provider is scoped.
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(provideSettingsRepositoryFactoryProvider, (Provider) appComponentImpl.googlePlayBillingRepositoryProvider, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider50 = SettingsViewModel_Factory_Impl.createFactoryProvider(settingsViewModelProvider);
      // appComponentImpl.factoryProvider8 is passed through a raw cast. Its element type must be
      // assignable to what NewAutomationViewModel's factory expects.
      this.newAutomationViewModelProvider = NewAutomationViewModel_Factory.create((Provider) appComponentImpl.factoryProvider8);
      this.factoryProvider51 = NewAutomationViewModel_Factory_Impl.createFactoryProvider(newAutomationViewModelProvider);
      this.updateIgPermissionsViewModelProvider = UpdateIgPermissionsViewModel_Factory.create(appComponentImpl.provideConnectInstagramRepositoryProvider, appComponentImpl.provideNavigationResultStoreProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.instagramOAuthResultHolderProvider);
      this.factoryProvider52 = UpdateIgPermissionsViewModel_Factory_Impl.createFactoryProvider(updateIgPermissionsViewModelProvider);
      this.subscriptionsViewModelProvider = SubscriptionsViewModel_Factory.create((Provider) appComponentImpl.googlePlayBillingRepositoryProvider);
      this.factoryProvider53 = SubscriptionsViewModel_Factory_Impl.createFactoryProvider(subscriptionsViewModelProvider);
    }

    @Override
    public PageRepository pageRepository() {
      // Returns whatever pageRepositoryProvider yields. Whether that is a fresh or a shared
      // instance depends on how the provider was built, so callers should not assume either.
      return pageRepositoryProvider.get();
    }

    @Override
    public TaltaRoScreenComponent.Factory taltaRoScreenComponent(
    ) {
      // Each call builds a new factory object bound to both the app component and this user
      // component.
      return new TaltaRoScreenComponentFactory(appComponentImpl, userComponentImpl);
    }

    /**
     * Each inject overload delegates to its own members-injection helper. Overload choice follows
     * the argument's static type, so a subclass passed through a base-typed variable gets the base
     * type's injection.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(MainFragment fragment) {
      injectMainFragment(fragment);
    }

    @Override
    public void inject(LiveChatHostFragment fragment) {
      injectLiveChatHostFragment(fragment);
    }

    @Override
    public void inject(SignOutDialogFragment fragment) {
      injectSignOutDialogFragment(fragment);
    }

    @Override
    public void inject(TabbedConversationFragment fragment) {
      injectTabbedConversationFragment(fragment);
    }

    @Override
    public void inject(ConversationFragment fragment) {
      injectConversationFragment(fragment);
    }

    @Override
    public void inject(AudienceFragment fragment) {
      injectAudienceFragment(fragment);
    }

    @Override
    public void inject(SelectFlowFragment fragment) {
      injectSelectFlowFragment(fragment);
    }

    @Override
    public void inject(SelectSnippetFragment fragment) {
      injectSelectSnippetFragment(fragment);
    }

    @Override
    public void inject(SearchMessagesFragment fragment) {
      injectSearchMessagesFragment(fragment);
    }

    @Override
    public void inject(UserProfileFragment fragment) {
      injectUserProfileFragment(fragment);
    }

    @Override
    public void inject(ChannelsFragment fragment) {
      injectChannelsFragment(fragment);
    }

    @Override
    public void inject(ShopifyFragment fragment) {
      injectShopifyFragment(fragment);
    }

    @Override
    public void inject(TagsFragment fragment) {
      injectTagsFragment(fragment);
    }

    @Override
    public void inject(SequencesFragment fragment) {
      injectSequencesFragment(fragment);
    }

    @Override
    public void inject(FieldsFragment fragment) {
      injectFieldsFragment(fragment);
    }

    @Override
    public void inject(EditTagsFragment fragment) {
      injectEditTagsFragment(fragment);
    }

    @Override
    public void inject(EditSequencesFragment fragment) {
      injectEditSequencesFragment(fragment);
    }

    @Override
    public void inject(SearchAudienceFragment fragment) {
      injectSearchAudienceFragment(fragment);
    }

    @Override
    public void inject(MainNavigationFragment fragment) {
      injectMainNavigationFragment(fragment);
    }

    @Override
    public void inject(SelectSmartSegmentFragment fragment) {
      injectSelectSmartSegmentFragment(fragment);
    }

    @Override
    public void inject(BulkActionsMenuBottomSheet bottomSheet) {
      injectBulkActionsMenuBottomSheet(bottomSheet);
    }

    @Override
    public void inject(SelectUserTagFragment fragment) {
      injectSelectUserTagFragment(fragment);
    }
  }
}
