/*
 * Adds 30 view model bindings to a Dagger multibound map of ViewModel instances keyed by class.
 * Each abstract method pairs @Binds with @IntoMap and a @ViewModelKey naming that same class.
 * @Binds passes Dagger's existing binding of the concrete type through as a ViewModel without a
 * provider body. Lookups go by the key class, and the method names play no part in them.
 */
package com.evrilin.ui.main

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
import com.evrilin.ui.globalaction.pro.paywall.PaywallBottomSheetViewModel
import com.evrilin.ui.globalaction.pro.paywall.success.SubscriptionSuccessViewModel
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceViewModel
import com.evrilin.ui.page.rate.RateViewModel
import com.evrilin.ui.page.search.audience.SearchAudienceViewModel
import com.evrilin.ui.livechat.MainViewModel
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
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface MainActivityModule {

    /**
     * To add a view model, copy this three-annotation pattern. The parameter type must extend
     * ViewModel and have a binding Dagger can supply. Reusing a key already in the map fails the
     * Dagger build with a duplicate key error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    fun bindMainViewModel(viewModel: MainViewModel): ViewModel

    /**
     * The key is the concrete class, so a lookup by any supertype of it does not find this entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LanviNiaListViewModel::class)
    fun bindLanviNiaListViewModel(viewModel: LanviNiaListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DefaultReplySettingsViewModel::class)
    fun bindDefaultReplySettingsViewModel(viewModel: DefaultReplySettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditConversationStarterViewModel::class)
    fun bindEditConversationStarterViewModel(viewModel: EditConversationStarterViewModel): ViewModel

    /**
     * The method name says BulkActionsViewModel, but the key and the bound type are
     * BulkActionsMenuViewModel, and only the key decides what a lookup finds.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BulkActionsMenuViewModel::class)
    fun bindBulkActionsViewModel(viewModel: BulkActionsMenuViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditTagsViewModel::class)
    fun bindEditTagsViewModel(viewModel: EditTagsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditSequencesViewModel::class)
    fun bindEditSequencesViewModel(viewModel: EditSequencesViewModel): ViewModel

    /**
     * The date-time, text, date, number and boolean field editors each get their own key, so each
     * field type resolves to a separate view model class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EditDateTimeCufViewModel::class)
    fun bindEditDateTimeCufViewModel(viewModel: EditDateTimeCufViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditTextCufViewModel::class)
    fun bindEditTextCufViewModel(viewModel: EditTextCufViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditDateCufViewModel::class)
    fun bindEditDateCufViewModel(viewModel: EditDateCufViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditNumberCufViewModel::class)
    fun bindEditNumberCufViewModel(viewModel: EditNumberCufViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditBooleanCufViewModel::class)
    fun bindEditBooleanCufViewModel(viewModel: EditBooleanCufViewModel): ViewModel

    /**
     * Although the method is named for custom fields, it binds EditCufsViewModel under its own
     * class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EditCufsViewModel::class)
    fun bindEditCustomFieldsViewModel(viewModel: EditCufsViewModel): ViewModel

    /**
     * The two search view models use separate keys, one for messages and one for audience.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SearchMessagesViewModel::class)
    fun bindSearchMessagesViewModel(viewModel: SearchMessagesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchAudienceViewModel::class)
    fun bindSearchAudienceViewModel(viewModel: SearchAudienceViewModel): ViewModel

    /**
     * This binds UserProfileViewModel; the shorter method name has no effect on the key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UserProfileViewModel::class)
    fun bindProfileViewModel(viewModel: UserProfileViewModel): ViewModel

    /**
     * The key is the Impl class itself, so a caller must request ChannelsViewModelImpl, not an
     * interface it implements, to get this entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChannelsViewModelImpl::class)
    fun bindChannelsViewModel(viewModel: ChannelsViewModelImpl): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SelectUserTagViewModel::class)
    fun bindSelectUserTagViewModel(viewModel: SelectUserTagViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SelectUserSequenceViewModel::class)
    fun bindSelectUserSequenceViewModel(viewModel: SelectUserSequenceViewModel): ViewModel

    /**
     * Every method here returns ViewModel, and that shared return type places all entries in the
     * same map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AudienceViewModel::class)
    fun bindAudienceViewModel(viewModel: AudienceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditKeywordViewModel::class)
    fun bindEditKeywordViewModel(viewModel: EditKeywordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RateViewModel::class)
    fun bindRateViewModel(viewModel: RateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaywallBottomSheetViewModel::class)
    fun bindPaywallBottomSheetViewModel(viewModel: PaywallBottomSheetViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AssignToManagerViewModel::class)
    fun bindAssignToManagerViewModel(viewModel: AssignToManagerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionSuccessViewModel::class)
    fun bindSubscriptionSuccessViewModel(viewModel: SubscriptionSuccessViewModel): ViewModel

    /**
     * The flow text block and user input editors are registered the same way. Each map entry
     * stands alone, so the order of methods in this interface does not matter.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EditFlowTextBlockViewModel::class)
    fun bindEditFlowTextBlockViewModel(viewModel: EditFlowTextBlockViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditFlowUserInputViewModel::class)
    fun bindEditFlowUserInputViewModel(viewModel: EditFlowUserInputViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConfirmChannelReplaceViewModel::class)
    fun bindConfirmChannelReplaceViewModel(viewModel: ConfirmChannelReplaceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ButtonSettingsViewModel::class)
    fun bindButtonSettingsViewModel(viewModel: ButtonSettingsViewModel): ViewModel

    /**
     * In the last entry the key and the bound type are both PrineNexViewModel, as they are in
     * every entry above.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PrineNexViewModel::class)
    fun bindPrineNexViewModel(viewModel: PrineNexViewModel): ViewModel
}
