package com.evrilin.di.app;
import com.evrilin.di.logged.UserComponent;
import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.domain.usecase.observe.ObserveProStatusUC;
import com.evrilin.domain.usecase.observe.ObserveProStatusUC_Factory;
import com.evrilin.domain.usecase.sheduledmessage.DeleteScheduledMessageUC;
import com.evrilin.domain.usecase.sheduledmessage.DeleteScheduledMessageUC_Factory;
import com.evrilin.ui.automations.base.domain.LoadIgPostsUC;
import com.evrilin.ui.automations.base.domain.LoadIgPostsUC_Factory;
import com.evrilin.ui.automations.base.domain.LoadLastActiveFeedCommentWithNextPostUC;
import com.evrilin.ui.automations.base.domain.LoadLastActiveFeedCommentWithNextPostUC_Factory;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CommentContainsValidator_Factory;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CoveredAreaValidator;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CoveredAreaValidator_Factory;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CoveredAreaValidator_Factory_Impl;
import com.evrilin.ui.automations.fennoza.trigger.base.domain.SaveFennoZaTriggerUC;
import com.evrilin.ui.automations.fennoza.trigger.base.domain.SaveFennoZaTriggerUC_Factory;
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.EditFennoZaViewModel;
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.EditFennoZaViewModel_Factory;
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.EditFennoZaViewModel_Factory_Impl;
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerMapper_Factory;
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerViewModel;
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerViewModel_Factory;
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerViewModel_Factory_Impl;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerCommentContainsViewModelDelegate;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerCommentContainsViewModelDelegate_Factory;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerCommentContainsViewModelDelegate_Factory_Impl;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerCoveredAreaViewModelDelegate;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerCoveredAreaViewModelDelegate_Factory;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerCoveredAreaViewModelDelegate_Factory_Impl;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerSaveViewModelDelegate;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerSaveViewModelDelegate_Factory;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerSaveViewModelDelegate_Factory_Impl;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.pro.CommentsTriggerProViewModelDelegate;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.pro.CommentsTriggerProViewModelDelegate_Factory;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.pro.CommentsTriggerProViewModelDelegate_Factory_Impl;
import com.evrilin.ui.automations.flowrename.FlowRenameViewModel;
import com.evrilin.ui.automations.flowrename.FlowRenameViewModel_Factory;
import com.evrilin.ui.automations.flowrename.FlowRenameViewModel_Factory_Impl;
import com.evrilin.ui.automations.list.base.domain.RenameFlowUC;
import com.evrilin.ui.automations.list.base.domain.RenameFlowUC_Factory;
import com.evrilin.ui.automations.storyreplies.trigger.domain.CreateOrUpdateStoryReplyUC;
import com.evrilin.ui.automations.storyreplies.trigger.domain.LoadIgStoryUC;
import com.evrilin.ui.automations.storyreplies.trigger.domain.LoadIgStoryUC_Factory;
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyViewModel;
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyViewModel_Factory;
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyViewModel_Factory_Impl;
import dagger.internal.Provider;

/**
 * Holds the component's object graph as a chain of providers. Each provider is wired once from
 * providers assigned before it, so the order of assignments matters.
 */
public final class DaggerAppComponent {
  /**
   * User-scoped child component. Most of its dependencies come from appComponentImpl; the rest are
   * built here from those.
   */
  private static final class UserComponentImpl implements UserComponent {
    private final AppComponentImpl appComponentImpl;

    Provider<FlowRenameViewModel.Factory> factoryProvider31;

    Provider<CommentsTriggerViewModel.Factory> factoryProvider29;

    Provider<EditFennoZaViewModel.Factory> factoryProvider30;

    Provider<EditStoryReplyViewModel.Factory> factoryProvider23;

    Provider<CommentsTriggerCoveredAreaViewModelDelegate.Factory> factoryProvider24;

    Provider<CommentsTriggerCommentContainsViewModelDelegate.Factory> factoryProvider25;

    Provider<CommentsTriggerSaveViewModelDelegate.Factory> factoryProvider26;

    Provider<CommentsTriggerProViewModelDelegate.Factory> factoryProvider27;

    Provider<CoveredAreaValidator.Factory> factoryProvider28;

    Provider<ObservePageUC> observePageUCProvider;

    Provider<SaveFennoZaTriggerUC> saveFennoZaTriggerUCProvider;

    Provider<LoadLastActiveFeedCommentWithNextPostUC> loadLastActiveFeedCommentWithNextPostUCProvider;

    Provider<ObserveProStatusUC> observeProStatusUCProvider;

    Provider<DeleteScheduledMessageUC> deleteScheduledMessageUCProvider;

    Provider<LoadIgStoryUC> loadIgStoryUCProvider;

    Provider<CreateOrUpdateStoryReplyUC> createOrUpdateStoryReplyUCProvider;

    Provider<LoadIgPostsUC> loadIgPostsUCProvider;

    Provider<RenameFlowUC> renameFlowUCProvider;

    CommentsTriggerViewModel_Factory commentsTriggerViewModelProvider;

    CommentsTriggerCoveredAreaViewModelDelegate_Factory commentsTriggerCoveredAreaViewModelDelegateProvider;

    CommentsTriggerCommentContainsViewModelDelegate_Factory commentsTriggerCommentContainsViewModelDelegateProvider;

    CommentsTriggerSaveViewModelDelegate_Factory commentsTriggerSaveViewModelDelegateProvider;

    CommentsTriggerProViewModelDelegate_Factory commentsTriggerProViewModelDelegateProvider;

    CoveredAreaValidator_Factory coveredAreaValidatorProvider;

    EditFennoZaViewModel_Factory editFennoZaViewModelProvider;

    EditStoryReplyViewModel_Factory editStoryReplyViewModelProvider;

    FlowRenameViewModel_Factory flowRenameViewModelProvider;

    /**
     * Each create call reads a provider field's value at the moment it runs. Any provider passed
     * in must therefore already be assigned, either on an earlier line here or before this method
     * is called. Moving a line below a line that reads its field would pass null into the factory.
     * observePageUCProvider and createOrUpdateStoryReplyUCProvider are read here but never
     * assigned here, so they must be set before this method runs.
     */
    @SuppressWarnings("unchecked")
    private void initialize9() {
      this.loadIgStoryUCProvider = LoadIgStoryUC_Factory.create(appComponentImpl.provideStoryReplyApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.editStoryReplyViewModelProvider = EditStoryReplyViewModel_Factory.create(createOrUpdateStoryReplyUCProvider, loadIgStoryUCProvider, appComponentImpl.provideAnalyticsProvider);
      // Wraps the view-model's own factory so callers get EditStoryReplyViewModel.Factory. The
      // wrapper forwards to editStoryReplyViewModelProvider, so that provider has to be assigned
      // first.
      this.factoryProvider23 = EditStoryReplyViewModel_Factory_Impl.createFactoryProvider(editStoryReplyViewModelProvider);
      this.observeProStatusUCProvider = ObserveProStatusUC_Factory.create(appComponentImpl.pagesRepositoryProvider);
      // Both the covered-area delegate and CoveredAreaValidator read this single provider, so it
      // must be assigned before either of them is built.
      this.loadLastActiveFeedCommentWithNextPostUCProvider = LoadLastActiveFeedCommentWithNextPostUC_Factory.create(appComponentImpl.provideFennoZaApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.loadIgPostsUCProvider = LoadIgPostsUC_Factory.create(appComponentImpl.provideFennoZaApiProvider, appComponentImpl.provideApiDispatcherProvider);
      // The covered-area delegate depends on the two feed-comment loaders above, so both must
      // already be set.
      this.commentsTriggerCoveredAreaViewModelDelegateProvider = CommentsTriggerCoveredAreaViewModelDelegate_Factory.create(loadLastActiveFeedCommentWithNextPostUCProvider, loadIgPostsUCProvider, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider24 = CommentsTriggerCoveredAreaViewModelDelegate_Factory_Impl.createFactoryProvider(commentsTriggerCoveredAreaViewModelDelegateProvider);
      this.commentsTriggerCommentContainsViewModelDelegateProvider = CommentsTriggerCommentContainsViewModelDelegate_Factory.create(appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider25 = CommentsTriggerCommentContainsViewModelDelegate_Factory_Impl.createFactoryProvider(commentsTriggerCommentContainsViewModelDelegateProvider);
      // Both the save delegate and EditFennoZaViewModel read this single provider.
      this.saveFennoZaTriggerUCProvider = SaveFennoZaTriggerUC_Factory.create(appComponentImpl.provideFennoZaApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.commentsTriggerSaveViewModelDelegateProvider = CommentsTriggerSaveViewModelDelegate_Factory.create(saveFennoZaTriggerUCProvider);
      this.factoryProvider26 = CommentsTriggerSaveViewModelDelegate_Factory_Impl.createFactoryProvider(commentsTriggerSaveViewModelDelegateProvider);
      this.commentsTriggerProViewModelDelegateProvider = CommentsTriggerProViewModelDelegate_Factory.create(CommentsTriggerMapper_Factory.create(), appComponentImpl.provideMarketingAnalyticsProvider);
      this.factoryProvider27 = CommentsTriggerProViewModelDelegate_Factory_Impl.createFactoryProvider(commentsTriggerProViewModelDelegateProvider);
      // Also reads observePageUCProvider, which is not assigned in this method.
      this.coveredAreaValidatorProvider = CoveredAreaValidator_Factory.create(observePageUCProvider, loadLastActiveFeedCommentWithNextPostUCProvider);
      this.factoryProvider28 = CoveredAreaValidator_Factory_Impl.createFactoryProvider(coveredAreaValidatorProvider);
      // Takes factoryProvider24 through factoryProvider28 rather than the raw delegate factories.
      // All five must be assigned above this line, or the view model's factory captures null for
      // them. CommentsTriggerMapper and CommentContainsValidator are created with no arguments, so
      // they need no earlier line.
      this.commentsTriggerViewModelProvider = CommentsTriggerViewModel_Factory.create(CommentsTriggerMapper_Factory.create(), observeProStatusUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider, factoryProvider24, factoryProvider25, factoryProvider26, factoryProvider27, CommentContainsValidator_Factory.create(), factoryProvider28);
      this.factoryProvider29 = CommentsTriggerViewModel_Factory_Impl.createFactoryProvider(commentsTriggerViewModelProvider);
      // Shares observePageUCProvider with CoveredAreaValidator and
      // saveFennoZaTriggerUCProvider with the save delegate.
      this.editFennoZaViewModelProvider = EditFennoZaViewModel_Factory.create(observePageUCProvider, saveFennoZaTriggerUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider, appComponentImpl.provideConfigPrefsProvider);
      this.factoryProvider30 = EditFennoZaViewModel_Factory_Impl.createFactoryProvider(editFennoZaViewModelProvider);
      // The local data store's provider is cast to a raw Provider so it can be passed where the
      // parameter type differs. This unchecked conversion is why the method suppresses unchecked
      // warnings. A mismatched element type would only fail when the provider is used.
      this.renameFlowUCProvider = RenameFlowUC_Factory.create(appComponentImpl.provideFlowsApiProvider, appComponentImpl.provideApiDispatcherProvider, (Provider) appComponentImpl.automationsLocalDataStoreImplProvider);
      this.flowRenameViewModelProvider = FlowRenameViewModel_Factory.create(renameFlowUCProvider, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider31 = FlowRenameViewModel_Factory_Impl.createFactoryProvider(flowRenameViewModelProvider);
      // No line in this method reads this provider, so its position here does not constrain
      // anything above it.
      this.deleteScheduledMessageUCProvider = DeleteScheduledMessageUC_Factory.create(appComponentImpl.scheduledMessagesRepositoryProvider);
    }

  }
}
