/*
 * Dispatches a zero-argument callback to one of several receivers, picking the behavior by an
 * integer case index fixed at construction. Each case first casts the receiver to the type it
 * expects, so pairing an index with the wrong receiver fails with a ClassCastException when
 * invoked rather than at construction. Some cases only forward to a single receiver method. Others
 * read view-model state, record analytics, push actions to the view model's action channel, or
 * start a flow in the view model's scope. The result is whatever the chosen call returns, often
 * Unit.
 */
package app.ui.callbacks

import androidx.lifecycle.viewModelScope
import app.automation.buttons.EditForm
import app.automation.buttons.EditScheduledMessageResultLambda
import app.automation.buttons.EditScreenVs
import app.automation.buttons.SaveErrorLambda
import app.automation.dialogs.FlowRenameViewModel
import app.automation.state.RenameFlowAction
import app.automations.ui.KeywordEditViewModel
import app.automations.ui.NavigateToCustomMenuAction
import app.billing.plan.SubscriptionsScreenCallbacks
import app.channels.events.BillingAction
import app.channels.events.BrowserAction
import app.channels.events.DatePickRequest
import app.channels.events.NavigateAction
import app.channels.events.NavigationAction
import app.channels.events.ShowAlertDialogAction
import com.evrilin.ui.profile.fields.edit.presentation.EditCufAction.ShowTimePickerDialog
import app.chat.compose.SuspendDispatchLambda
import app.common.flow.doOnResult
import app.common.flow.doOnStart
import app.common.util.createEmptySpan
import app.common.viewmodel.handleErrors
import app.compose.ActionSuspendLambda
import app.compose.DispatchingSuspendLambda
import app.domain.params.CreateScheduledMessageFlow
import app.domain.params.SendMessageParams
import app.domain.params.UpdateMessageParams
import app.domain.params.UpdateScheduledMessageFlow
import app.emptystate.EmptyStateModel
import app.emptystate.EmptyStateVs
import app.fennoza.DelegatingFlow
import app.home.HomeNavEvents
import app.keyword.KeywordSaveParams
import app.keywords.KeywordConditionItems
import keywords.EditKeywordScreenState
import app.marketing.trackBlockReason
import app.conversation5.PageNotifier
import app.conversation5.PushNotificationHandler
import app.flow6.NotificationSettingsViewModel
import app.schedule.ScheduleMessageDraft
import button.TextButtonVs
import app.util.date.DateFormatter
import app.util.datetime.getGmtTimeZone
import app.util.datetime.offsetBy
import app.util.time.formatTimeAsDuration
import com.bumptech.glide.e_2
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.marketing.BlockReason.Notification.NotifyAdmins
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.analytics.toSourceParamFromScreen
import com.evrilin.analytics.toSubIdParam
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ui.automations.keywords.edit.domain.KeywordRuleBo
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageAction
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageParams
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.ScheduledMessageEditViewModel
import com.evrilin.ui.menu.CustomMenuArgs
import com.mobile.analytics.generated.AutomationFlow
import com.mobile.analytics.generated.EditKeywords
import com.mobile.analytics.generated.LiveChat
import com.mobile.analytics.generated.NotificationSettings
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import ui.items.HomeLoadEvents
import keywords.analytics.trackEditKeywordsClosed

/** Runs the bound call on [receiver] that [caseIndex] selects. */
class ReceiverActionFunction(private val caseIndex: Int, val receiver: Any) : () -> Any? {
    /**
     * The cast statement inside each branch smart-casts receiver for the call that follows. Cases
     * 0 and 1 make the same call, as do 25 and 27.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> { receiver as ConversationStarterCreator;receiver.start() }
        1 -> { receiver as ConversationStarterCreator;receiver.start() }
        2 -> { receiver as FlowRenameViewModel;receiver.submit() }
        // Analytics are recorded before the rename starts. requireNotNull throws
        // IllegalArgumentException when flowName is null, so no rename flow is built then. flowOn
        // moves the upstream rename work onto the repository dispatcher. The start hook, result
        // hook and error handler all capture the same view model. launchIn ties the flow to
        // viewModelScope, so it is cancelled when that scope ends.
        3 -> { val vm = receiver as FlowRenameViewModel;vm.analytics.track(AutomationFlow.Rename.Action.ClickedEvent(vm.params.pageId.toAccountIdParam()));val flow = doOnStart(DelegatingFlow(RenameFlowAction(vm.repository, vm.params.pageId, vm.params.flowNamespace, requireNotNull(vm.flowName.value), null)).flowOn(vm.repository.dispatcher), ActionSuspendLambda(3, vm, null));vm.handleErrors(doOnResult(DispatchingSuspendLambda(5, vm, null), flow), SuspendDispatchLambda(11, vm, null)).launchIn(vm.viewModelScope);Unit }
        // Builds the menu items from the condition in the current screen state. It then asks for
        // navigation to a custom menu keyed "condition" with those items, and records the click
        // afterwards.
        4 -> { val vm = receiver as KeywordEditViewModel;val conditionItems = KeywordConditionItems.buildConditionItems((e_2.n(vm.stateFlow) as EditKeywordScreenState).condition);val action = NavigateToCustomMenuAction(CustomMenuArgs("condition", null, null, conditionItems));vm.actions.send(NavigateAction(action));vm.analytics.track(EditKeywords.Condition.ClickedEvent(vm.pageId.toAccountIdParam(), vm.isEditMode.toIsEditParam()));Unit }
        // Bundles the current condition and keywords into a single rule and offers the save
        // parameters with tryEmit. tryEmit does not suspend, and its Boolean result is ignored
        // here.
        5 -> { val vm = receiver as KeywordEditViewModel;val state = e_2.n(vm.stateFlow) as EditKeywordScreenState;vm.pageIdChannel.tryEmit(KeywordSaveParams(vm.pageId, vm.ruleId, vm.channelId, listOf(KeywordRuleBo(state.condition, state.keywords))));vm.analytics.track(EditKeywords.Next.ClickedEvent(vm.pageId.toAccountIdParam(), vm.isEditMode.toIsEditParam()));Unit }
        6 -> { val vm = receiver as KeywordEditViewModel;vm.analytics.track(EditKeywords.OpenedEvent(vm.pageId.toAccountIdParam(), ScreenName.EditKeyword.toSourceParamFromScreen(), vm.isEditMode.toIsEditParam()));Unit }
        // Closing is recorded through a helper rather than a direct track call, but it uses the
        // same page id and edit-mode flag as the opened event.
        7 -> { val vm = receiver as KeywordEditViewModel;vm.analytics.trackEditKeywordsClosed(vm.pageId, vm.isEditMode);Unit }
        8 -> { receiver as HomeNavEvents;receiver.openChats() }
        9 -> { receiver as HomeNavEvents;receiver.openSettings() }
        10 -> { receiver as HomeNavEvents;receiver.openAutomations() }
        11 -> { receiver as HomeNavEvents;receiver.openContacts() }
        12 -> { receiver as HomeNavEvents;receiver.openHelp() }
        // Reads the platform notification permission through a chain of casts on params and its
        // state holder, and stores the result in enabledState. Any cast mismatch throws.
        13 -> { val vm = receiver as NotificationSettingsViewModel;vm.enabledState.value = ((vm.params as PushNotificationHandler).stateHolder.value as PageNotifier).notificationManager.areNotificationsEnabled();Unit }
        // Records the upgrade click and the notify-admins block reason before sending a browser
        // action for the formatted link resource.
        14 -> { val vm = receiver as NotificationSettingsViewModel;vm.analytics.track(NotificationSettings.UpgradeToPro.ClickedEvent(vm.pageId.toAccountIdParam()));trackBlockReason(vm.navigator, vm.pageId, NotifyAdmins);vm.actions.send(BrowserAction(TextViewBinder.formatResource(com.evrilin.R.string.href_evrilin)));Unit }
        15 -> { val vm = receiver as NotificationSettingsViewModel;vm.analytics.track(NotificationSettings.PushWarning.ClickedEvent(vm.pageId.toAccountIdParam()));vm.actions.send(NavigationAction.NOTIFICATION_SETTINGS);Unit }
        // Triggers a load on the home receiver.
        16 -> { receiver as HomeLoadEvents;receiver.load() }
        // Only the Edit variant reacts, because Create has no stored message to delete. The delete
        // itself is not run here. The dialog carries DeleteConfirm with the message id as its
        // extra, so the deletion happens only if that extra comes back from the accepted dialog.
        17 -> { val vm = receiver as ScheduledMessageEditViewModel;when (val params = vm.params) { is EditScheduledMessageParams.Create -> Unit; is EditScheduledMessageParams.Edit -> { vm.resourceProvider.track(LiveChat.ScheduledMessageEdit.Delete.ClickedEvent(params.pageId.toAccountIdParam(), params.subscriberId.toSubIdParam(), params.channelId.toChannelParam()));vm.actions.send(ShowAlertDialogAction("edit_dialog_delete_scheduled_message", AlertDialogParams(TextViewBinder.formatResource(com.evrilin.R.string.scheduled_messages_delete_dialog_title), TextViewBinder.formatResource(com.evrilin.R.string.scheduled_messages_delete_dialog_message), TextViewBinder.formatResource(com.evrilin.R.string.scheduled_messages_delete_dialog_accept_action), declineAction = TextViewBinder.formatResource(com.evrilin.R.string.scheduled_messages_delete_dialog_decline_action), extra = EditScheduledMessageAction.DeleteConfirm(params.message.id))));Unit } } }
        // Nothing happens while the UI state is still null. Once the state exists, the save click
        // is tracked before validation, so attempts with blank text are counted too. Blank text
        // sets an inline error and starts no request. Otherwise the params type picks the flow:
        // Create builds a send from the draft, and Edit also passes the existing message id to an
        // update. Results go to the result lambda and failures to the save-error lambda, and the
        // flow runs in viewModelScope.
        18 -> { val vm = receiver as ScheduledMessageEditViewModel;val invoke = vm.params;val state = vm.uiState.flow.value as EditScreenVs?;if (state == null) {} else { vm.resourceProvider.track(LiveChat.ScheduledMessageEdit.Save.ClickedEvent(invoke.pageId.toAccountIdParam(), invoke.subscriberId.toSubIdParam(), invoke.channelId.toChannelParam()));if ((state.content as EditForm).message.isBlank()) { vm.error.value = createEmptySpan(com.evrilin.R.string.edit_scheduled_message_text_error) } else {val draft = vm.editState.value as ScheduleMessageDraft;val flow = doOnStart(when (invoke) { is EditScheduledMessageParams.Create -> DelegatingFlow(CreateScheduledMessageFlow(vm.navigator, SendMessageParams(invoke.pageId, invoke.subscriberId, draft.scheduledTs, invoke.channelId, draft.text), null)); is EditScheduledMessageParams.Edit -> DelegatingFlow(UpdateScheduledMessageFlow(vm.repository, UpdateMessageParams(invoke.pageId, invoke.subscriberId, draft.scheduledTs, invoke.channelId, draft.text, invoke.message.id), null)) }, ActionSuspendLambda(5, vm, null));vm.handleErrors(doOnResult(EditScheduledMessageResultLambda(vm, null, 1), flow), SaveErrorLambda(vm, null)).launchIn(vm.viewModelScope) } };Unit }
        // The picker opens on the draft's local time, converted with the GMT zone. Its lower bound
        // is the date of now offset by 239, taken at 00:00:00.0. Its upper bound is the date of
        // now offset by 253, taken at 23:59:59.999999999. This makes both end days fully
        // selectable.
        19 -> { val vm = receiver as ScheduledMessageEditViewModel;val localTime = (vm.editState.value as ScheduleMessageDraft).localTime;val now = DateFormatter.now(vm.timeZone);val start = offsetBy(now, 239);val normalize = DateFormatter(start.year, start.month, start.day, 0, 0, 0, 0).toMillis(getGmtTimeZone());val end = offsetBy(now, 253);val normalize2 = DateFormatter(end.year, end.month, end.day, 23, 59, 59, 999999999).toMillis(getGmtTimeZone());vm.actions.send(DatePickRequest(localTime.toMillis(getGmtTimeZone()), normalize, normalize2));Unit }
        // Splits the millisecond value into the hour and minute for the picker. For 52,200,000 ms:
        // 52,200,000 / 3,600,000 = 14, then 14 % 24 gives hour 14; 52,200,000 / 60,000 = 870, then
        // 870 % 60 gives minute 30, so the picker shows 14:30.
        20 -> { val vm = receiver as ScheduledMessageEditViewModel;val formatTimeAsDuration = (vm.editState.value as ScheduleMessageDraft).localTime.toMillis(getGmtTimeZone()).formatTimeAsDuration();vm.actions.send(ShowTimePickerDialog((formatTimeAsDuration / 3600000L % 24).toInt(), (formatTimeAsDuration / 60000L % 60).toInt()));Unit }
        // Sends a billing action for the page of the current params, whichever variant they are.
        21 -> { val vm = receiver as ScheduledMessageEditViewModel;vm.actions.send(BillingAction(vm.params.pageId));Unit }
        // The receiver is only cast here and is not used afterwards. This case builds and returns
        // a blocked empty-state view state with a title, a subtitle and a button label.
        22 -> { receiver as ScheduledMessageEditViewModel;EmptyStateVs(EmptyStateModel.BLOCKED, null, TextViewBinder.formatResource(com.evrilin.R.string.scheduled_messages_blocked_title), TextViewBinder.formatResource(com.evrilin.R.string.scheduled_messages_blocked_subtitle_edit), TextButtonVs(null, TextViewBinder.formatResource(com.evrilin.R.string.scheduled_messages_blocked_button_title), false, false, null), null, null) }
        // Cases 23 to 28 and the fallback each forward to one callback on the subscriptions screen
        // receiver.
        23 -> { receiver as SubscriptionsScreenCallbacks;receiver.onManage() }
        24 -> { receiver as SubscriptionsScreenCallbacks;receiver.onClose() }
        25 -> { receiver as SubscriptionsScreenCallbacks;receiver.onRestore() }
        26 -> { receiver as SubscriptionsScreenCallbacks;receiver.onUpgrade() }
        27 -> { receiver as SubscriptionsScreenCallbacks;receiver.onRestore() }
        // Any index not matched above, including negative ones, falls through to onCancel.
        28 -> { receiver as SubscriptionsScreenCallbacks;receiver.onRetry() }
        else -> { receiver as SubscriptionsScreenCallbacks;receiver.onCancel() }
    }
}
