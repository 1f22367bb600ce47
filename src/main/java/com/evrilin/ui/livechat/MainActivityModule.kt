/*
 * Declares Dagger multibindings that place each screen's ViewModel into a map keyed by the class
 * given to ViewModelKey. Each entry is a @Binds method from a concrete ViewModel to the ViewModel
 * base type. Dagger builds the map from these entries wherever this module is installed, and each
 * value is provided from the concrete type's own binding. Adding a screen means adding one more
 * method of the same shape. Each key must appear only once, because Dagger rejects duplicate map
 * keys when it builds the graph.
 */
package com.evrilin.ui.livechat

import androidx.lifecycle.ViewModel
import com.evrilin.di.ViewModelKey
import com.evrilin.ui.audience.base.presentation.AudienceViewModel
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuViewModel
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsViewModel
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsViewModel
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockViewModel
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputViewModel
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordViewModel
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaListViewModel
import com.evrilin.ui.automations.starters.edit.presentation.EditConversationStarterViewModel
import com.evrilin.ui.conversation.assign.AssignToManagerViewModel
import com.evrilin.ui.conversation.base.presentation.ConversationViewModel
import com.evrilin.ui.conversation.base.presentation.MessageListViewModel
import com.evrilin.ui.conversation.shortcuts.ConfirmChannelReplaceViewModel
import com.evrilin.ui.page.PageViewModel
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsViewModel
import com.evrilin.ui.page.conversations.filter.presentation.ConversationFilterViewModel
import com.evrilin.ui.page.rate.RateViewModel
import com.evrilin.ui.page.search.audience.SearchAudienceViewModel
import com.evrilin.ui.page.search.messages.SearchMessagesViewModel
import com.evrilin.ui.profile.base.presentation.UserProfileViewModel
import com.evrilin.ui.profile.channels.base.presentation.ChannelsViewModelImpl
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexViewModel
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsViewModel
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditBooleanCufViewModel
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditDateCufViewModel
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditDateTimeCufViewModel
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditNumberCufViewModel
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditTextCufViewModel
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesViewModel
import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceViewModel
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsViewModel
import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagViewModel
import com.evrilin.ui.settings.base.presentation.PageSettingsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal interface MainActivityModule {
    /**
     * The key, not the method name, decides the map entry, so MainActivity's MainViewModel is
     * found under MainViewModel::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    fun bindMainViewModel(viewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PageViewModel::class)
    fun bindPageViewModel(viewModel: PageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RateViewModel::class)
    fun bindRateViewModel(viewModel: RateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchAudienceViewModel::class)
    fun bindSearchAudienceViewModel(viewModel: SearchAudienceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchMessagesViewModel::class)
    fun bindSearchMessagesViewModel(viewModel: SearchMessagesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AudienceViewModel::class)
    fun bindAudienceViewModel(viewModel: AudienceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PageSettingsViewModel::class)
    fun bindPageSettingsViewModel(viewModel: PageSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DefaultReplySettingsViewModel::class)
    fun bindDefaultReplySettingsViewModel(viewModel: DefaultReplySettingsViewModel): ViewModel

    /**
     * The method name says Profile, but the entry is keyed by UserProfileViewModel::class, which
     * is the class a lookup must use.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UserProfileViewModel::class)
    fun bindProfileViewModel(viewModel: UserProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConversationViewModel::class)
    fun bindConversationViewModel(viewModel: ConversationViewModel): ViewModel

    /**
     * Keyed by the implementation class ChannelsViewModelImpl, so a request made with any other
     * class finds no entry here.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChannelsViewModelImpl::class)
    fun bindChannelsViewModel(viewModel: ChannelsViewModelImpl): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConversationFilterViewModel::class)
    fun bindConversationFilterViewModel(viewModel: ConversationFilterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConnectedChannelsViewModel::class)
    fun bindConnectedChannelsViewModel(viewModel: ConnectedChannelsViewModel): ViewModel

    /**
     * Keyed by BulkActionsMenuViewModel::class even though the method name omits Menu.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BulkActionsMenuViewModel::class)
    fun bindBulkActionsViewModel(viewModel: BulkActionsMenuViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MessageListViewModel::class)
    fun bindMessageListViewModel(viewModel: MessageListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AssignToManagerViewModel::class)
    fun bindAssignToManagerViewModel(viewModel: AssignToManagerViewModel): ViewModel

    /**
     * The custom field editors below each get their own key, so each field type resolves to its
     * own ViewModel class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EditBooleanCufViewModel::class)
    fun bindEditBooleanCufViewModel(viewModel: EditBooleanCufViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditDateCufViewModel::class)
    fun bindEditDateCufViewModel(viewModel: EditDateCufViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditDateTimeCufViewModel::class)
    fun bindEditDateTimeCufViewModel(viewModel: EditDateTimeCufViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditNumberCufViewModel::class)
    fun bindEditNumberCufViewModel(viewModel: EditNumberCufViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditTextCufViewModel::class)
    fun bindEditTextCufViewModel(viewModel: EditTextCufViewModel): ViewModel

    /**
     * The selection and editing screens for sequences and tags are bound as separate pairs, each
     * under its own class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SelectUserSequenceViewModel::class)
    fun bindSelectUserSequenceViewModel(viewModel: SelectUserSequenceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditSequencesViewModel::class)
    fun bindEditSequencesViewModel(viewModel: EditSequencesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SelectUserTagViewModel::class)
    fun bindSelectUserTagViewModel(viewModel: SelectUserTagViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditTagsViewModel::class)
    fun bindEditTagsViewModel(viewModel: EditTagsViewModel): ViewModel

    /**
     * Bound under PrineNexViewModel::class as it stands.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PrineNexViewModel::class)
    fun bindPrineNexViewModel(viewModel: PrineNexViewModel): ViewModel

    /**
     * The method name spells out custom fields, but the key is EditCufsViewModel::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EditCufsViewModel::class)
    fun bindEditCustomFieldsViewModel(viewModel: EditCufsViewModel): ViewModel

    /**
     * The editors for flow blocks, namely buttons, user input and text, follow, each under its own
     * class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ButtonSettingsViewModel::class)
    fun bindButtonSettingsViewModel(viewModel: ButtonSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditFlowUserInputViewModel::class)
    fun bindEditFlowUserInputViewModel(viewModel: EditFlowUserInputViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditFlowTextBlockViewModel::class)
    fun bindEditFlowTextBlockViewModel(viewModel: EditFlowTextBlockViewModel): ViewModel

    /**
     * Bound under LanviNiaListViewModel::class as it stands.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LanviNiaListViewModel::class)
    fun bindLanviNiaListViewModel(viewModel: LanviNiaListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditConversationStarterViewModel::class)
    fun bindEditConversationStarterViewModel(viewModel: EditConversationStarterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditKeywordViewModel::class)
    fun bindEditKeywordViewModel(viewModel: EditKeywordViewModel): ViewModel

    /**
     * Last entry in the map; a new binding copies this shape with a key not used above.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ConfirmChannelReplaceViewModel::class)
    fun bindConfirmChannelReplaceViewModel(viewModel: ConfirmChannelReplaceViewModel): ViewModel
}
