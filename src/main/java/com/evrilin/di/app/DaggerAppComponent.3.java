package com.evrilin.di.app;

import com.evrilin.data.repository.page.PageRepository;
import com.evrilin.data.repository.user.UsersRepository;
import com.evrilin.di.logged.UserComponent;
import com.evrilin.domain.usecase.CreateTagUC;
import com.evrilin.domain.usecase.LoadPageSequencesUC;
import com.evrilin.domain.usecase.LoadPageSequencesUC_Factory;
import com.evrilin.domain.usecase.LoadPageTagsUC;
import com.evrilin.domain.usecase.LoadPageTagsUC_Factory;
import com.evrilin.domain.usecase.LoadUserProfileUC;
import com.evrilin.domain.usecase.ObserveBotTimeZoneUC;
import com.evrilin.domain.usecase.SearchAudienceUC;
import com.evrilin.ui.automations.keywords.edit.domain.GetKeywordRuleUC;
import com.evrilin.ui.automations.keywords.edit.domain.GetKeywordRuleUC_Factory;
import com.evrilin.ui.automations.keywords.edit.domain.SaveKeywordUC;
import com.evrilin.ui.automations.keywords.edit.domain.SaveKeywordUC_Factory;
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordViewModel;
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordViewModel_Factory;
import com.evrilin.ui.automations.starters.base.domain.SetupConversationStarterUC;
import com.evrilin.ui.automations.starters.base.domain.SetupConversationStarterUC_Factory;
import com.evrilin.ui.automations.starters.edit.domain.GetOrCreateStarterFlowUC;
import com.evrilin.ui.automations.starters.edit.domain.GetOrCreateStarterFlowUC_Factory;
import com.evrilin.ui.conversation.assign.AssignToManagerViewModel;
import com.evrilin.ui.conversation.assign.AssignToManagerViewModel_Factory;
import com.evrilin.ui.conversation.assign.domain.LoadManagersUC;
import com.evrilin.ui.conversation.assign.domain.LoadManagersUC_Factory;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceViewModel;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceViewModel_Factory;
import com.evrilin.ui.page.search.audience.SearchAudienceViewModel;
import com.evrilin.ui.page.search.audience.SearchAudienceViewModel_Factory;
import com.evrilin.ui.profile.base.domain.ObserveSearchUsedUC;
import com.evrilin.ui.profile.base.domain.SetSearchUsedUC;
import com.evrilin.ui.profile.channels.edit.systemfield.domain.ClearSystemFieldUC;
import com.evrilin.ui.profile.channels.edit.systemfield.domain.ClearSystemFieldUC_Factory;
import com.evrilin.ui.profile.channels.edit.systemfield.domain.SetSystemFieldUC;
import com.evrilin.ui.profile.channels.edit.systemfield.domain.SetSystemFieldUC_Factory;
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexViewModel;
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexViewModel_Factory;
import com.evrilin.ui.profile.fields.edit.domain.ClearCustomFieldUC;
import com.evrilin.ui.profile.fields.edit.domain.ClearCustomFieldUC_Factory;
import com.evrilin.ui.profile.fields.edit.domain.LoadCufsUC;
import com.evrilin.ui.profile.fields.edit.domain.LoadCufsUC_Factory;
import com.evrilin.ui.profile.fields.edit.domain.SetCustomFieldUC;
import com.evrilin.ui.profile.fields.edit.domain.SetCustomFieldUC_Factory;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsViewModel;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsViewModel_Factory;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditBooleanCufViewModel;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditBooleanCufViewModel_Factory;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditDateCufViewModel;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditDateCufViewModel_Factory;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditDateTimeCufViewModel;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditDateTimeCufViewModel_Factory;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditNumberCufViewModel;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditNumberCufViewModel_Factory;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditTextCufViewModel;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditTextCufViewModel_Factory;
import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceViewModel;
import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceViewModel_Factory;
import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagViewModel;
import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagViewModel_Factory;
import dagger.internal.Provider;

public final class DaggerAppComponent {

    // User-scoped component: wires its view models and use cases to providers.
    private static final class UserComponentImpl implements UserComponent {

        /**
         * Parent component whose provide*Provider fields supply app-wide dependencies to the
         * user-scoped graph built here.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * These provider fields are not final because they are assigned after construction, in
         * initialize steps like the one below.
         */
        Provider<ObserveSearchUsedUC> observeSearchUsedUCProvider;

        Provider<SetSearchUsedUC> setSearchUsedUCProvider;

        Provider<CreateTagUC> createTagUCProvider;

        Provider<PageRepository> pageRepositoryProvider;

        Provider<LoadPageTagsUC> loadPageTagsUCProvider;

        Provider<SelectUserTagViewModel> selectUserTagViewModelProvider;

        Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider;

        Provider<LoadPageSequencesUC> loadPageSequencesUCProvider;

        Provider<SelectUserSequenceViewModel> selectUserSequenceViewModelProvider;

        Provider<LoadManagersUC> loadManagersUCProvider;

        Provider<AssignToManagerViewModel> assignToManagerViewModelProvider;

        Provider<UsersRepository> usersRepositoryProvider;

        Provider<ClearSystemFieldUC> clearSystemFieldUCProvider;

        Provider<SetSystemFieldUC> setSystemFieldUCProvider;

        Provider<PrineNexViewModel> prineNexViewModelProvider;

        Provider<LoadCufsUC> loadCufsUCProvider;

        Provider<EditCufsViewModel> editCufsViewModelProvider;

        Provider<SetCustomFieldUC> setCustomFieldUCProvider;

        Provider<ClearCustomFieldUC> clearCustomFieldUCProvider;

        Provider<EditTextCufViewModel> editTextCufViewModelProvider;

        Provider<EditNumberCufViewModel> editNumberCufViewModelProvider;

        Provider<EditDateCufViewModel> editDateCufViewModelProvider;

        Provider<EditDateTimeCufViewModel> editDateTimeCufViewModelProvider;

        Provider<EditBooleanCufViewModel> editBooleanCufViewModelProvider;

        Provider<LoadUserProfileUC> loadUserProfileUCProvider;

        Provider<ConfirmChannelReplaceViewModel> confirmChannelReplaceViewModelProvider;

        Provider<SaveKeywordUC> saveKeywordUCProvider;

        Provider<GetKeywordRuleUC> getKeywordRuleUCProvider;

        Provider<EditKeywordViewModel> editKeywordViewModelProvider;

        Provider<GetOrCreateStarterFlowUC> getOrCreateStarterFlowUCProvider;

        Provider<SetupConversationStarterUC> setupConversationStarterUCProvider;

        Provider<SearchAudienceUC> searchAudienceUCProvider;

        Provider<SearchAudienceViewModel> searchAudienceViewModelProvider;

        /**
         * Order matters: each factory receives the current value of the provider fields passed to
         * it, so a field must be assigned before any line that passes it. Moving a line above the
         * assignment of a field it reads would hand that factory a null provider.
         */
        private void initialize3() {
            // Each create call only stores the given providers; the use case or view model is
            // built later, when get() is called on the returned provider.
            this.searchAudienceViewModelProvider = SearchAudienceViewModel_Factory.create(this.searchAudienceUCProvider);
            this.loadPageTagsUCProvider = LoadPageTagsUC_Factory.create(appComponentImpl.provideTagsRepositoryProvider);
            // Arguments are positional and must follow the constructor parameter order of
            // SelectUserTagViewModel. The same pair appears as analytics then user prefs here, but
            // as user prefs then analytics in assignToManagerViewModelProvider below, so each line
            // follows its own constructor.
            this.selectUserTagViewModelProvider = SelectUserTagViewModel_Factory.create(loadPageTagsUCProvider, createTagUCProvider, observeSearchUsedUCProvider, setSearchUsedUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideUserPrefsProvider);
            // Tag loading goes through the tags repository, while sequences, managers and custom
            // fields are all loaded through the shared pageRepositoryProvider.
            this.loadPageSequencesUCProvider = LoadPageSequencesUC_Factory.create(pageRepositoryProvider);
            this.selectUserSequenceViewModelProvider = SelectUserSequenceViewModel_Factory.create(loadPageSequencesUCProvider, observeSearchUsedUCProvider, setSearchUsedUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideUserPrefsProvider);
            this.loadManagersUCProvider = LoadManagersUC_Factory.create(pageRepositoryProvider);
            this.assignToManagerViewModelProvider = AssignToManagerViewModel_Factory.create(loadManagersUCProvider, appComponentImpl.provideUserPrefsProvider, appComponentImpl.provideAnalyticsProvider);
            // Clear and set for system fields share usersRepositoryProvider, so both act on the
            // same repository source.
            this.clearSystemFieldUCProvider = ClearSystemFieldUC_Factory.create(usersRepositoryProvider);
            this.setSystemFieldUCProvider = SetSystemFieldUC_Factory.create(usersRepositoryProvider);
            this.prineNexViewModelProvider = PrineNexViewModel_Factory.create(clearSystemFieldUCProvider, setSystemFieldUCProvider, appComponentImpl.provideAnalyticsProvider);
            this.loadCufsUCProvider = LoadCufsUC_Factory.create(pageRepositoryProvider);
            this.editCufsViewModelProvider = EditCufsViewModel_Factory.create(loadCufsUCProvider, observeBotTimeZoneUCProvider, observeSearchUsedUCProvider, setSearchUsedUCProvider, appComponentImpl.provideUserPrefsProvider, appComponentImpl.provideAnalyticsProvider);
            // These two providers feed all five typed custom-field view models below, so a change
            // to either use case's dependencies affects text, number, date, date-time and boolean
            // editing alike.
            this.setCustomFieldUCProvider = SetCustomFieldUC_Factory.create(usersRepositoryProvider);
            this.clearCustomFieldUCProvider = ClearCustomFieldUC_Factory.create(usersRepositoryProvider);
            // The five typed editors take identical arguments in identical order; only the view
            // model class differs.
            this.editTextCufViewModelProvider = EditTextCufViewModel_Factory.create(setCustomFieldUCProvider, clearCustomFieldUCProvider, observeBotTimeZoneUCProvider, appComponentImpl.provideAnalyticsProvider);
            this.editNumberCufViewModelProvider = EditNumberCufViewModel_Factory.create(setCustomFieldUCProvider, clearCustomFieldUCProvider, observeBotTimeZoneUCProvider, appComponentImpl.provideAnalyticsProvider);
            this.editDateCufViewModelProvider = EditDateCufViewModel_Factory.create(setCustomFieldUCProvider, clearCustomFieldUCProvider, observeBotTimeZoneUCProvider, appComponentImpl.provideAnalyticsProvider);
            this.editDateTimeCufViewModelProvider = EditDateTimeCufViewModel_Factory.create(setCustomFieldUCProvider, clearCustomFieldUCProvider, observeBotTimeZoneUCProvider, appComponentImpl.provideAnalyticsProvider);
            this.editBooleanCufViewModelProvider = EditBooleanCufViewModel_Factory.create(setCustomFieldUCProvider, clearCustomFieldUCProvider, observeBotTimeZoneUCProvider, appComponentImpl.provideAnalyticsProvider);
            this.confirmChannelReplaceViewModelProvider = ConfirmChannelReplaceViewModel_Factory.create(loadUserProfileUCProvider, appComponentImpl.provideAnalyticsProvider);
            // Saving and reading a keyword rule share the same keyword API and dispatcher
            // providers.
            this.saveKeywordUCProvider = SaveKeywordUC_Factory.create(appComponentImpl.provideKeywordApiProvider, appComponentImpl.provideApiDispatcherProvider);
            this.getKeywordRuleUCProvider = GetKeywordRuleUC_Factory.create(appComponentImpl.provideKeywordApiProvider, appComponentImpl.provideApiDispatcherProvider);
            this.editKeywordViewModelProvider = EditKeywordViewModel_Factory.create(saveKeywordUCProvider, getKeywordRuleUCProvider, appComponentImpl.provideConfigPrefsProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider);
            // Creating or fetching the starter flow needs both the conversation-starters API and
            // the flows API, while the setup use case below needs only the former.
            this.getOrCreateStarterFlowUCProvider = GetOrCreateStarterFlowUC_Factory.create(appComponentImpl.provideLanviNiaApiProvider, appComponentImpl.provideFlowsApiProvider, appComponentImpl.provideApiDispatcherProvider);
            this.setupConversationStarterUCProvider = SetupConversationStarterUC_Factory.create(appComponentImpl.provideLanviNiaApiProvider, appComponentImpl.provideApiDispatcherProvider);
        }
    }
}
