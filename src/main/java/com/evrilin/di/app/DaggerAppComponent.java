package com.evrilin.di.app;

import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.evrilin.common.domain.image.UploadImageUC;
import com.evrilin.data.repository.user.UsersRepository;
import com.evrilin.di.logged.UserComponent;
import com.evrilin.domain.usecase.UnassignUC;
import com.evrilin.domain.usecase.UnsubscribeUC;
import com.evrilin.domain.usecase.UpdatePageIsSeatUC;
import com.evrilin.domain.usecase.sheduledmessage.UpdateScheduledMessageUC;
import com.evrilin.ui.audience.base.presentation.AudienceViewModel;
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuViewModel;
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuViewModel_Factory;
import com.evrilin.ui.automations.base.domain.SwitchDefaultReplyUC;
import com.evrilin.ui.automations.defaultreply.common.domain.SetupDefaultReplyUC;
import com.evrilin.ui.automations.defaultreply.trigger.domain.SwitchSkipStoryRepliesUC;
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsViewModel;
import com.evrilin.ui.automations.host.base.domain.SwitchWidgetUC;
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsViewModel;
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockViewModel;
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputViewModel;
import com.evrilin.ui.automations.keywords.base.domain.SwitchKeywordUC;
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordViewModel;
import com.evrilin.ui.automations.starters.base.domain.SwitchLanviNiaUC;
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaListViewModel;
import com.evrilin.ui.automations.starters.edit.presentation.EditConversationStarterViewModel;
import com.evrilin.ui.automations.templates.data.TemplatesRepository;
import com.evrilin.ui.automations.templates.presentation.TemplatesListViewModel_Factory;
import com.evrilin.ui.conversation.assign.AssignToManagerViewModel;
import com.evrilin.ui.dashboard.presentation.ChartViewModel;
import com.evrilin.ui.dev.presentation.DevSettingsViewModel;
import com.evrilin.ui.globalaction.pro.paywall.PaywallBottomSheetViewModel;
import com.evrilin.ui.globalaction.pro.paywall.success.SubscriptionSuccessViewModel;
import com.evrilin.ui.globalaction.pro.paywall.success.SubscriptionSuccessViewModel_Factory;
import com.evrilin.ui.invite.accept.presentation.AcceptInviteViewModel;
import com.evrilin.ui.livechat.conversation.base.domain.ShareMessageOnboardingInfoBannerUC;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceViewModel;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ShortcutViewModelImpl;
import com.evrilin.ui.main.MainViewModel;
import com.evrilin.ui.page.rate.RateViewModel;
import com.evrilin.ui.page.search.audience.SearchAudienceViewModel;
import com.evrilin.ui.page.search.messages.SearchMessagesViewModel;
import com.evrilin.ui.profile.base.presentation.UserProfileViewModel;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromEmailUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromFacebookUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromInstagramUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromSmsUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromTelegramUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromTikTokUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromWhatsappUC;
import com.evrilin.ui.profile.channels.base.presentation.ChannelsViewModelImpl;
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexViewModel;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsViewModel;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditBooleanCufViewModel;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditDateCufViewModel;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditDateTimeCufViewModel;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditNumberCufViewModel;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditTextCufViewModel;
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesViewModel;
import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceViewModel;
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsViewModel;
import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagViewModel;
import com.evrilin.ui.selectpage.presentation.SelectPageViewModel;
import com.evrilin.ui.settings.notification.domain.uc.UpdatePushNotificationSettingsUC;
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsViewModel_Factory;
import com.evrilin.ui.signin.permissions.update.instagram.UpdateIgPermissionsViewModel_Factory;
import com.evrilin.ui.signout.SignOutViewModel;
import com.evrilin.ui.stories.pages.presentation.StoriesViewModel;
import com.evrilin.ui.stories.pages.presentation.page.StoryPageViewModel;
import com.evrilin.ui.stories.pages.presentation.sheet.StoryTimerViewModel;
import com.evrilin.ui.stories.pages.presentation.sheet.StoryTimerViewModel_Factory;
import com.evrilin.ui.stories.pages.presentation.sheet.StoryViewModel;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Top-level holder for the app component. The user-level component below is nested here and
 * reaches app-wide providers through its `appComponentImpl` reference.
 */
public final class DaggerAppComponent {
  /**
   * User-level component. Its providers sit beside the ones held by the app component, which three
   * entries of the ViewModel map come from.
   */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * Source of the app-level providers for `DevSettingsViewModel`, `SignOutViewModel` and
     * `AcceptInviteViewModel`. It is set before the `initialize` calls, so those steps can already
     * use it.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Always refers to this same instance.
     */
    private final UserComponentImpl userComponentImpl = this;

    /**
     * The provider fields below are non-final and start out null. They must all be assigned before
     * `mapOfClassOfAndProviderOfViewModel` runs, because `ImmutableMap` rejects null values with a
     * `NullPointerException`.
     */
    UserComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      // The twelve setup steps run one after another inside the constructor. By the time the
      // component is returned, every step has finished.
      initialize();
      initialize2();
      initialize3();
      initialize4();
      initialize5();
      initialize6();
      initialize7();
      initialize8();
      initialize9();
      initialize10();
      initialize11();
      initialize12();
    }

    /**
     * Builds a new immutable map on every call, and it lists exactly 39 entries. The expected size
     * of 39 only presizes the builder, so a mismatch costs allocation, not correctness. Keys must
     * stay distinct, because `build()` throws `IllegalArgumentException` on a duplicate class. The
     * raw `(Provider)` casts drop each provider's own type parameter so it fits the
     * `Provider<ViewModel>` value type. `BulkActionsMenuViewModel`, `SubscriptionSuccessViewModel`
     * and `StoryTimerViewModel` have no stored field and use `_Factory.create()` directly. To add
     * a ViewModel here, add a `put` and raise the expected size with it.
     */
    Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(39).put(DevSettingsViewModel.class, ((Provider) appComponentImpl.devSettingsViewModelProvider)).put(SignOutViewModel.class, ((Provider) appComponentImpl.signOutViewModelProvider)).put(AcceptInviteViewModel.class, ((Provider) appComponentImpl.acceptInviteViewModelProvider)).put(SelectPageViewModel.class, ((Provider) selectPageViewModelProvider)).put(MainViewModel.class, ((Provider) mainViewModelProvider)).put(RateViewModel.class, ((Provider) rateViewModelProvider)).put(UserProfileViewModel.class, ((Provider) userProfileViewModelProvider)).put(SearchMessagesViewModel.class, ((Provider) searchMessagesViewModelProvider)).put(EditTagsViewModel.class, ((Provider) editTagsViewModelProvider)).put(EditSequencesViewModel.class, ((Provider) editSequencesViewModelProvider)).put(AudienceViewModel.class, ((Provider) audienceViewModelProvider)).put(SearchAudienceViewModel.class, ((Provider) searchAudienceViewModelProvider)).put(BulkActionsMenuViewModel.class, ((Provider) BulkActionsMenuViewModel_Factory.create())).put(SelectUserTagViewModel.class, ((Provider) selectUserTagViewModelProvider)).put(SelectUserSequenceViewModel.class, ((Provider) selectUserSequenceViewModelProvider)).put(AssignToManagerViewModel.class, ((Provider) assignToManagerViewModelProvider)).put(ChannelsViewModelImpl.class, ((Provider) channelsViewModelImplProvider)).put(PrineNexViewModel.class, ((Provider) prineNexViewModelProvider)).put(EditCufsViewModel.class, ((Provider) editCufsViewModelProvider)).put(EditTextCufViewModel.class, ((Provider) editTextCufViewModelProvider)).put(EditNumberCufViewModel.class, ((Provider) editNumberCufViewModelProvider)).put(EditDateCufViewModel.class, ((Provider) editDateCufViewModelProvider)).put(EditDateTimeCufViewModel.class, ((Provider) editDateTimeCufViewModelProvider)).put(EditBooleanCufViewModel.class, ((Provider) editBooleanCufViewModelProvider)).put(ConfirmChannelReplaceViewModel.class, ((Provider) confirmChannelReplaceViewModelProvider)).put(EditKeywordViewModel.class, ((Provider) editKeywordViewModelProvider)).put(EditConversationStarterViewModel.class, ((Provider) editConversationStarterViewModelProvider)).put(LanviNiaListViewModel.class, ((Provider) lanviNiaListViewModelProvider)).put(DefaultReplySettingsViewModel.class, ((Provider) defaultReplySettingsViewModelProvider)).put(EditFlowTextBlockViewModel.class, ((Provider) editFlowTextBlockViewModelProvider)).put(ButtonSettingsViewModel.class, ((Provider) buttonSettingsViewModelProvider)).put(EditFlowUserInputViewModel.class, ((Provider) editFlowUserInputViewModelProvider)).put(PaywallBottomSheetViewModel.class, ((Provider) paywallBottomSheetViewModelProvider)).put(SubscriptionSuccessViewModel.class, ((Provider) SubscriptionSuccessViewModel_Factory.create())).put(StoriesViewModel.class, ((Provider) storiesViewModelProvider)).put(StoryViewModel.class, ((Provider) storyViewModelProvider)).put(StoryPageViewModel.class, ((Provider) storyPageViewModelProvider)).put(StoryTimerViewModel.class, ((Provider) StoryTimerViewModel_Factory.create())).put(ChartViewModel.class, ((Provider) chartViewModelProvider)).build();
    }

    /**
     * Each factory gets its own map, built at call time. A ViewModel class is registered with this
     * factory only if it appears as a key in that map.
     */
    ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    Provider<MainViewModel> mainViewModelProvider;

    Provider<ConfirmChannelReplaceViewModel> confirmChannelReplaceViewModelProvider;

    Provider<DefaultReplySettingsViewModel> defaultReplySettingsViewModelProvider;

    Provider<SearchMessagesViewModel> searchMessagesViewModelProvider;

    Provider<EditBooleanCufViewModel> editBooleanCufViewModelProvider;

    Provider<StoriesViewModel> storiesViewModelProvider;

    Provider<EditNumberCufViewModel> editNumberCufViewModelProvider;

    Provider<SearchAudienceViewModel> searchAudienceViewModelProvider;

    Provider<StoryPageViewModel> storyPageViewModelProvider;

    Provider<AudienceViewModel> audienceViewModelProvider;

    Provider<EditCufsViewModel> editCufsViewModelProvider;

    Provider<EditDateCufViewModel> editDateCufViewModelProvider;

    Provider<RateViewModel> rateViewModelProvider;

    /**
     * Use-case and repository providers such as this one are not keys of the ViewModel map.
     */
    Provider<UnsubscribeFromFacebookUC> unsubscribeFromFacebookUCProvider;

    Provider<EditTextCufViewModel> editTextCufViewModelProvider;

    Provider<EditDateTimeCufViewModel> editDateTimeCufViewModelProvider;

    Provider<UpdatePushNotificationSettingsUC> updatePushNotificationSettingsUCProvider;

    Provider<UserProfileViewModel> userProfileViewModelProvider;

    Provider<PrineNexViewModel> prineNexViewModelProvider;

    Provider<UnassignUC> unassignUCProvider;

    Provider<AssignToManagerViewModel> assignToManagerViewModelProvider;

    Provider<ButtonSettingsViewModel> buttonSettingsViewModelProvider;

    Provider<SelectUserTagViewModel> selectUserTagViewModelProvider;

    Provider<EditFlowUserInputViewModel> editFlowUserInputViewModelProvider;

    /**
     * Held as a concrete `_Factory` rather than a `Provider`, and not registered in the ViewModel
     * map.
     */
    SubscriptionsViewModel_Factory subscriptionsViewModelProvider;

    /**
     * Held as a concrete `_Factory` and absent from the ViewModel map, like
     * `subscriptionsViewModelProvider`.
     */
    TemplatesListViewModel_Factory templatesListViewModelProvider;

    Provider<PaywallBottomSheetViewModel> paywallBottomSheetViewModelProvider;

    /**
     * Held as a concrete `_Factory` and absent from the ViewModel map, like
     * `subscriptionsViewModelProvider`.
     */
    UpdateIgPermissionsViewModel_Factory updateIgPermissionsViewModelProvider;

    Provider<EditKeywordViewModel> editKeywordViewModelProvider;

    Provider<StoryViewModel> storyViewModelProvider;

    Provider<SelectUserSequenceViewModel> selectUserSequenceViewModelProvider;

    Provider<UnsubscribeFromTelegramUC> unsubscribeFromTelegramUCProvider;

    Provider<UnsubscribeFromSmsUC> unsubscribeFromSmsUCProvider;

    Provider<EditConversationStarterViewModel> editConversationStarterViewModelProvider;

    Provider<UnsubscribeFromWhatsappUC> unsubscribeFromWhatsappUCProvider;

    Provider<SetupDefaultReplyUC> setupDefaultReplyUCProvider;

    Provider<EditFlowTextBlockViewModel> editFlowTextBlockViewModelProvider;

    Provider<UploadImageUC> uploadImageUCProvider;

    Provider<UpdateScheduledMessageUC> updateScheduledMessageUCProvider;

    Provider<ShareMessageOnboardingInfoBannerUC> shareMessageOnboardingInfoBannerUCProvider;

    Provider<SwitchSkipStoryRepliesUC> switchSkipStoryRepliesUCProvider;

    Provider<UsersRepository> usersRepositoryProvider;

    Provider<EditTagsViewModel> editTagsViewModelProvider;

    Provider<TemplatesRepository> templatesRepositoryProvider;

    Provider<UnsubscribeFromInstagramUC> unsubscribeFromInstagramUCProvider;

    /**
     * A ViewModel provider that `mapOfClassOfAndProviderOfViewModel` does not put into the map. It
     * therefore cannot be looked up by class through `viewModelFactory()`.
     */
    Provider<ShortcutViewModelImpl> shortcutViewModelImplProvider;

    Provider<EditSequencesViewModel> editSequencesViewModelProvider;

    Provider<SwitchKeywordUC> switchKeywordUCProvider;

    Provider<SelectPageViewModel> selectPageViewModelProvider;

    Provider<ChannelsViewModelImpl> channelsViewModelImplProvider;

    Provider<UnsubscribeUC> unsubscribeUCProvider;

    Provider<SwitchLanviNiaUC> switchLanviNiaUCProvider;

    Provider<SwitchWidgetUC> switchWidgetUCProvider;

    Provider<UnsubscribeFromTikTokUC> unsubscribeFromTikTokUCProvider;

    Provider<SwitchDefaultReplyUC> switchDefaultReplyUCProvider;

    Provider<LanviNiaListViewModel> lanviNiaListViewModelProvider;

    Provider<UpdatePageIsSeatUC> updatePageIsSeatUCProvider;

    Provider<ChartViewModel> chartViewModelProvider;

    Provider<UnsubscribeFromEmailUC> unsubscribeFromEmailUCProvider;
  }
}
