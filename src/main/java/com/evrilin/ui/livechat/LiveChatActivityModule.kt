/*
 * Registers the listed ViewModel classes with Dagger as map entries keyed by class, so code that
 * receives the resulting multibound map can pick an implementation by its class. Each abstract
 * function is a @Binds declaration. Dagger reads its parameter type as the concrete class to build
 * and its ViewModel return type as the map's value type. It then generates the wiring at compile
 * time. The interface holds no state and needs no call order; adding a ViewModel means adding one
 * more function of the same shape.
 */
package com.evrilin.ui.livechat

import androidx.lifecycle.ViewModel
import com.evrilin.di.ViewModelKey
import com.evrilin.ui.audience.base.presentation.AudienceViewModel
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuViewModel
import com.evrilin.ui.conversation.assign.AssignToManagerViewModel
import com.evrilin.ui.conversation.base.presentation.ConversationViewModel
import com.evrilin.ui.conversation.base.presentation.MessageListViewModel
import com.evrilin.ui.conversation.contenttype.otn.SelectOtnViewModel
import com.evrilin.ui.conversation.contenttype.tags.SelectMessageTagViewModel
import com.evrilin.ui.conversation.flow.SelectFlowViewModel
import com.evrilin.ui.conversation.shortcuts.ConfirmChannelReplaceViewModel
import com.evrilin.ui.conversation.snippet.SelectSnippetViewModel
import com.evrilin.ui.dev.presentation.DevSettingsViewModel
import com.evrilin.ui.education.presentation.EducationViewModel
import com.evrilin.ui.page.PageViewModel
import com.evrilin.ui.page.conversations.filter.presentation.ConversationFilterViewModel
import com.evrilin.ui.page.conversations.list.presentation.ConversationListViewModel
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
import com.evrilin.ui.profile.sequences.edit.EditSequencesViewModel
import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceViewModel
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsViewModel
import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagViewModel
import com.evrilin.ui.settings.base.presentation.PageSettingsViewModel
import com.evrilin.ui.settings.base.presentation.SettingsViewModel
import com.evrilin.ui.settings.notification.presentation.NotificationsSettingsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Nothing in Kotlin code calls these functions, which would otherwise be flagged as unused;
 * Dagger's annotation processor consumes them.
 */
@Suppress("unused")
@Module
internal interface LiveChatActivityModule {

    /**
     * Each entry pairs the class named in ViewModelKey with the parameter type; here and in every
     * function below they are the same class, so a lookup by the concrete class finds it. The
     * parameter type must itself be constructible by Dagger, through an injectable constructor or
     * another binding, or the graph fails to compile.
     */
    @ViewModelKey(LiveChatViewModel::class)
    @Binds
    @IntoMap
    fun bindLiveChatViewModel(viewModel: LiveChatViewModel): ViewModel

    @ViewModelKey(PageViewModel::class)
    @Binds
    @IntoMap
    fun bindPageViewModel(viewModel: PageViewModel): ViewModel

    @ViewModelKey(AudienceViewModel::class)
    @Binds
    @IntoMap
    fun bindAudienceViewModel(viewModel: AudienceViewModel): ViewModel

    @ViewModelKey(ConversationViewModel::class)
    @Binds
    @IntoMap
    fun bindConversationViewModel(viewModel: ConversationViewModel): ViewModel

    @ViewModelKey(SettingsViewModel::class)
    @Binds
    @IntoMap
    fun bindSettingsViewModel(viewModel: SettingsViewModel): ViewModel

    /**
     * Declaration order has no effect on which instance a key resolves to, so entries can be added
     * or moved anywhere in the interface.
     */
    @ViewModelKey(ConversationListViewModel::class)
    @Binds
    @IntoMap
    fun bindConversationListViewModel(viewModel: ConversationListViewModel): ViewModel

    @ViewModelKey(AssignToManagerViewModel::class)
    @Binds
    @IntoMap
    fun bindAssignToManagerViewModel(viewModel: AssignToManagerViewModel): ViewModel

    @ViewModelKey(MessageListViewModel::class)
    @Binds
    @IntoMap
    fun bindMessageListViewModel(viewModel: MessageListViewModel): ViewModel

    /**
     * The key comes from the annotation, not the function name, so this entry is found under
     * BulkActionsMenuViewModel.
     */
    @ViewModelKey(BulkActionsMenuViewModel::class)
    @Binds
    @IntoMap
    fun bindBulkActionsViewModel(viewModel: BulkActionsMenuViewModel): ViewModel

    @ViewModelKey(EducationViewModel::class)
    @Binds
    @IntoMap
    fun bindEducationViewModel(viewModel: EducationViewModel): ViewModel

    @ViewModelKey(DevSettingsViewModel::class)
    @Binds
    @IntoMap
    fun bindDevSettingsViewModel(viewModel: DevSettingsViewModel): ViewModel

    @ViewModelKey(PageSettingsViewModel::class)
    @Binds
    @IntoMap
    fun bindPageSettingsViewModel(viewModel: PageSettingsViewModel): ViewModel

    @ViewModelKey(NotificationsSettingsViewModel::class)
    @Binds
    @IntoMap
    fun bindNotificationsSettingsViewModel(viewModel: NotificationsSettingsViewModel): ViewModel

    @ViewModelKey(ConversationFilterViewModel::class)
    @Binds
    @IntoMap
    fun bindConversationFilterViewModel(viewModel: ConversationFilterViewModel): ViewModel

    @ViewModelKey(RateViewModel::class)
    @Binds
    @IntoMap
    fun bindRateViewModel(viewModel: RateViewModel): ViewModel

    /**
     * This and the next five functions register six distinct classes. Dagger rejects two
     * contributions with the same map key at compile time, so each needs its own class.
     */
    @ViewModelKey(EditCufsViewModel::class)
    @Binds
    @IntoMap
    fun bindEditCustomFieldsViewModel(viewModel: EditCufsViewModel): ViewModel

    @ViewModelKey(EditBooleanCufViewModel::class)
    @Binds
    @IntoMap
    fun bindEditBooleanCufViewModel(viewModel: EditBooleanCufViewModel): ViewModel

    @ViewModelKey(EditNumberCufViewModel::class)
    @Binds
    @IntoMap
    fun bindEditNumberCufViewModel(viewModel: EditNumberCufViewModel): ViewModel

    @ViewModelKey(EditDateCufViewModel::class)
    @Binds
    @IntoMap
    fun bindEditDateCufViewModel(viewModel: EditDateCufViewModel): ViewModel

    @ViewModelKey(EditDateTimeCufViewModel::class)
    @Binds
    @IntoMap
    fun bindEditDateTimeCufViewModel(viewModel: EditDateTimeCufViewModel): ViewModel

    @ViewModelKey(EditTextCufViewModel::class)
    @Binds
    @IntoMap
    fun bindEditTextCufViewModel(viewModel: EditTextCufViewModel): ViewModel

    @ViewModelKey(SearchAudienceViewModel::class)
    @Binds
    @IntoMap
    fun bindSearchAudienceViewModel(viewModel: SearchAudienceViewModel): ViewModel

    @ViewModelKey(SearchMessagesViewModel::class)
    @Binds
    @IntoMap
    fun bindSearchMessagesViewModel(viewModel: SearchMessagesViewModel): ViewModel

    /**
     * The function name and the key differ here: the map entry sits under
     * SelectMessageTagViewModel, and a lookup must use that class.
     */
    @ViewModelKey(SelectMessageTagViewModel::class)
    @Binds
    @IntoMap
    fun bindSelectContentTypeViewModel(viewModel: SelectMessageTagViewModel): ViewModel

    @ViewModelKey(SelectOtnViewModel::class)
    @Binds
    @IntoMap
    fun bindSelectOtnViewModel(viewModel: SelectOtnViewModel): ViewModel

    @ViewModelKey(ConfirmChannelReplaceViewModel::class)
    @Binds
    @IntoMap
    fun bindConfirmChannelReplaceViewModel(viewModel: ConfirmChannelReplaceViewModel): ViewModel

    /**
     * Keyed by the implementation class ChannelsViewModelImpl, so a lookup that uses any other
     * type as the key will not match this entry.
     */
    @ViewModelKey(ChannelsViewModelImpl::class)
    @Binds
    @IntoMap
    fun bindChannelsViewModel(viewModel: ChannelsViewModelImpl): ViewModel

    @ViewModelKey(PrineNexViewModel::class)
    @Binds
    @IntoMap
    fun bindPrineNexViewModel(viewModel: PrineNexViewModel): ViewModel

    @ViewModelKey(UserProfileViewModel::class)
    @Binds
    @IntoMap
    fun bindProfileViewModel(viewModel: UserProfileViewModel): ViewModel

    @ViewModelKey(SelectSnippetViewModel::class)
    @Binds
    @IntoMap
    fun bindSelectSnippetViewModel(viewModel: SelectSnippetViewModel): ViewModel

    @ViewModelKey(SelectFlowViewModel::class)
    @Binds
    @IntoMap
    fun bindSelectFlowViewModel(viewModel: SelectFlowViewModel): ViewModel

    @ViewModelKey(SelectUserSequenceViewModel::class)
    @Binds
    @IntoMap
    fun bindSelectUserSequenceViewModel(viewModel: SelectUserSequenceViewModel): ViewModel

    @ViewModelKey(SelectUserTagViewModel::class)
    @Binds
    @IntoMap
    fun bindSelectUserTagViewModel(viewModel: SelectUserTagViewModel): ViewModel

    /**
     * Editing and selecting sequences or tags use separate classes, so they get separate map
     * entries.
     */
    @ViewModelKey(EditSequencesViewModel::class)
    @Binds
    @IntoMap
    fun bindEditSequencesViewModel(viewModel: EditSequencesViewModel): ViewModel

    @ViewModelKey(EditTagsViewModel::class)
    @Binds
    @IntoMap
    fun bindEditTagsViewModel(viewModel: EditTagsViewModel): ViewModel
}
