/*
 * Turns a receiver object and an integer action id into a zero-argument callback that can be
 * passed wherever a Function0 is expected. ActionInvoker stores the id, and invoke switches on it,
 * casts the receiver held by FunctionReferenceImpl to the type that id expects, and runs one
 * handler. The handlers cover a node state walk (id 0), conversation header and message list
 * actions, the rating prompt, the button and text block editors, results screens, a filter,
 * toggles and a success screen. Most handlers record an analytics event, then change view model
 * state or send a UI action. The receiver passed at construction must match the id, or the cast in
 * that branch throws ClassCastException.
 */
package app.ui.actions2

import android.util.Patterns
import androidx.compose.ui.node.LayoutNode
import app.audio.control.PlaybackAction
import app.audio.pending.PendingPlayback
import app.automations.button.check.ButtonInvalid
import app.automations.button.check.ButtonValid
import app.caption.CaptionError
import evrilin.automation.buttonsettings.ButtonSettingsStateMapper
import changes.ChangeAction
import app.automations.route.ButtonSettingsRoute
import app.automations.text.TextBlockChange
import app.channels.events.BackWithResultAction
import app.channels.events.BrowserAction
import app.channels.events.DeeplinkAction
import app.channels.events.ShowAlertDialogAction
import app.channels.events.UiAction
import app.channels.systemfield.DeeplinkStrings
import app.syvotro.success.SyvoTroSuccessActions
import app.filter.ui.FilterInput
import app.livechat.completion.CompletionLambda
import app.livechat.errors.ConversationErrorLambda
import app.livechat.header.ConversationHeaderViewModel
import app.livechat.header.StatusErrorHandler
import app.livechat.header.StatusResultHandler
import app.livechat.header.StatusStartHandler
import app.livechat.status.StatusChangeRequest
import app.messaging.ContentBase
import app.messaging.Conversation
import app.messaging.MessageListState
import app.messaging.NoScrollTarget
import app.messaging.OpenState
import app.navigation.Navigation
import app.prefs.AppPreferencesImpl
import app.rating.BaseViewModel
import app.automations.results.ResultsEvents
import ui.control.ToggleCallbacks
import app.livedata.EventSenders
import com.evrilin.analytics.AnalyticsParams
import com.evrilin.analytics.ScreenName
import com.evrilin.common.presentation.AlertDialogParams
import app.channels.systemfield.StringResource
import com.evrilin.design.value.TextValue
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.automation.KeyboardBo
import com.evrilin.domain.entity.automation.KeyboardTypeBo
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.host.base.domain.FlowTextBlockBo
import com.evrilin.ui.automations.host.blocks.button.domain.ButtonSettingsResult
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsParams
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsViewModel
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockResult
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockViewModel
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListParams
import com.mobile.analytics.generated.AskToRate
import com.mobile.analytics.generated.ButtonSettings
import com.mobile.analytics.generated.Dialog
import com.mobile.analytics.generated.HasNewParam
import com.mobile.analytics.generated.LiveChat
import com.mobile.analytics.generated.RemindToRate
import com.mobile.analytics.generated.SendMessageNode
import app.flow8.z1_2
import java.util.LinkedHashSet
import kotlin.jvm.internal.FunctionReferenceImpl
import app.ui.actions2.e_2
import app.ui.actions2.i_2
import app.ui.actions2.m_2
import app.ui.actions2.u_2
import app.ui.actions2.x_2

/**
 * Each instance binds one receiver to one action id, and the first six constructor arguments go
 * unchanged to FunctionReferenceImpl, which keeps receiver for the casts in invoke. Ids 0 to 28
 * have their own branches, and every other value, negatives included, falls to the last branch.
 * Every branch returns Unit, so callers get nothing from the Any? result.
 */
class ActionInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val actionId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        when (actionId) {
            0 -> {
                // Id 0 expects an i_2 receiver. The state sent to each event node depends on
                // whether manager.c holds a node and whether that node's n flag is set.
                val manager = this.receiver as i_2
                val focusTargetNodes = manager.d
                val focusEventNodes = manager.e
                // If c holds an x_2 whose n is false, neither branch below runs, and control goes
                // straight to the calls after them.
                val activeNode = manager.c.get() as x_2?
                if (activeNode == null) {
                    // No active target: every pending event node receives Inactive.
                    val elements = focusEventNodes.b
                    val metadata = focusEventNodes.a
                    // Each long in metadata packs eight one-byte entries. lastIndex is size minus
                    // two, so this scan never reads the last long in the array.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // The mask test keeps a group unless every one of its eight bytes has
                            // the high bit set and the low bit clear. For example, a group of
                            // eight 0x80 bytes produces exactly the mask, so it is skipped without
                            // touching elements.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // For i below lastIndex, i - lastIndex is negative, its inverse is
                                // non-negative and the shift gives 0, so count is 8. At i ==
                                // lastIndex the inverse of 0 is -1, the shift gives 1, and count
                                // is 7.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // A byte below 128 marks a live entry whose element sits at
                                    // index i * 8 + j. For example, group 2, byte 3 reads
                                    // elements[19].
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as e_2).g0(u_2.Inactive)
                                    }
                                    // Shifting right by 8 moves the next byte of the group into
                                    // the low position for the next j.
                                    slot = slot shr 8
                                }
                                // A group that processed fewer than eight bytes is the final one,
                                // so the scan stops there.
                                if (count != 8) {
                                    break
                                }
                            }
                            // Reaching lastIndex also ends the scan, which covers the case where
                            // the mask test skipped the final group.
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } else if (activeNode.n) {
                    // P0 runs only when focusTargetNodes.a accepts activeNode. It runs before O0,
                    // so activeState is read after any effect of P0.
                    if (focusTargetNodes.a(activeNode)) {
                        activeNode.P0()
                    }
                    val activeState = activeNode.O0()
                    // The walk expects the a_3 node to have n set. If it does not, i2.a_2.b is
                    // called with the message shown.
                    if (!activeNode.a_3.n) {
                        i2.a_2.b("visitAncestors called on an unattached node")
                    }
                    // The walk starts from activeNode.a_3 inside the layout node returned by
                    // l2.o_2.g. After each layout node it restarts from F.d of the next one
                    // returned by u().
                    var node: n1.o_2? = activeNode.a_3
                    var layoutNode: LayoutNode? = l2.o_2.g(activeNode)
                    var focusTargetCount = 0
                    // Walk the ancestors (focus target / focus event kinds) and dispatch the state.
                    while (layoutNode != null) {
                        // When F.e.d has none of the 0x1400 bits, that layout node's chain is
                        // skipped entirely.
                        if ((layoutNode.F.e.d and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.c
                                // Only nodes whose kindSet has a 0x1400 bit are considered, and
                                // the 0x400 bit alone raises focusTargetCount.
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        focusTargetCount++
                                    }
                                    if (node is e_2 && focusEventNodes.a(node)) {
                                        // The count includes the current node. Up to the first
                                        // 0x400 node, accepted event nodes get activeState; after
                                        // a second 0x400 node they get ActiveParent. Example chain
                                        // event, target, event, target, event: the first two
                                        // events get activeState and the third gets ActiveParent.
                                        if (focusTargetCount <= 1) {
                                            node.g0(activeState)
                                        } else {
                                            node.g0(u_2.ActiveParent)
                                        }
                                        // l is called only for nodes that a accepted, and only
                                        // after g0 has run on them.
                                        focusEventNodes.l(node)
                                    }
                                }
                                // node.e advances along the chain, and null ends this layout
                                // node's part of the walk.
                                node = node.e
                            }
                        }
                        // A null from u() ends the ancestor walk.
                        layoutNode = layoutNode.u()
                        node = layoutNode?.F?.d
                    }
                    // Remaining event nodes are not ancestors of the active target.
                    val elements = focusEventNodes.b
                    val metadata = focusEventNodes.a
                    // This is the same group scan as in the null branch: eight entries per long,
                    // seven in the final group, and the last long of metadata left unread.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as e_2).g0(u_2.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // These four steps run on every path of id 0, including when activeNode's n is
                // false. manager.b is invoked before e() is called on both collections and before
                // f is set to false.
                manager.b.invoke()
                focusTargetNodes.e()
                focusEventNodes.e()
                manager.f = false
                return Unit
            }
            1 -> {
                val owner = this.receiver as m_2
                // owner.c runs when owner.l is null or when owner.f.O0() is u_2.Inactive. In every
                // other case the call does nothing.
                if (owner.l == null || owner.f.O0() == u_2.Inactive) {
                    owner.c.invoke()
                }
                return Unit
            }
            2 -> {
                val viewModel = this.receiver as ConversationHeaderViewModel
                // While isUpdatingStatus is set, the tap is ignored. A null conversationData value
                // or a null result from ag0.a_2.t also ends the action with nothing tracked.
                if (!viewModel.isUpdatingStatus) {
                    val content = viewModel.conversationData.d() as ContentBase?
                    if (content != null) {
                        val conversation = ag0.a_2.t(content) as Conversation?
                        if (conversation != null) {
                            val conversationId = conversation.id
                            val status = conversation.status
                            val analytics = viewModel.analytics
                            // Ordinal 0 tracks the OpenEvent and ordinal 1 tracks the DoneEvent.
                            // Any other ordinal throws NoWhenBranchMatchedException before a
                            // request is built.
                            when (status.ordinal) {
                                0 -> {
                                    val pageId = conversationId.pageId
                                    val subscriberId = EventSenders.subscriberId(conversationId, analytics, pageId)
                                    analytics.track(
                                        Dialog.Title.OpenEvent(
                                            AnalyticsParams.accountId(pageId),
                                            AnalyticsParams.subId(subscriberId)
                                        )
                                    )
                                }
                                1 -> {
                                    val pageId = conversationId.pageId
                                    val subscriberId = EventSenders.subscriberId(conversationId, analytics, pageId)
                                    analytics.track(
                                        Dialog.Title.DoneEvent(
                                            AnalyticsParams.accountId(pageId),
                                            AnalyticsParams.subId(subscriberId)
                                        )
                                    )
                                }
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // The target flips the current status: ordinal 0 asks for
                            // OpenState.Closed and ordinal 1 for OpenState.Opened, so one tap
                            // always requests the opposite state.
                            val targetState = when (status.ordinal) {
                                0 -> OpenState.Closed
                                1 -> OpenState.Opened
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val request = StatusChangeRequest(conversationId, targetState)
                            // The request goes to viewModel.statusRepository through
                            // androidx.lifecycle.k_2. The result is passed with 500L to
                            // com.bumptech.glide.e_2.v before any handler is attached.
                            val changeStatus = androidx.lifecycle.k_2(20, viewModel.statusRepository, request, null)
                            val delayedFlow = com.bumptech.glide.e_2.v(cw.k_2(changeStatus), 500L)
                            val resultHandler = StatusResultHandler(viewModel, null, 2)
                            // ConversationErrorLambda receives the status read before the change.
                            // CompletionLambda is attached outside that error wrapper through
                            // ag0.a_2.z.
                            val statusFlow = ag0.a_2.z(
                                gn.a_2.a2(
                                    viewModel,
                                    a50.j0_2(delayedFlow, resultHandler, 17),
                                    ConversationErrorLambda(22, viewModel, status, null)
                                ),
                                CompletionLambda(17, viewModel, null)
                            )
                            // StatusStartHandler gets targetState and is attached through
                            // ag0.a_2.x, and StatusErrorHandler wraps the combined flow. The whole
                            // chain is handed to he0.a2_2.z together with
                            // androidx.lifecycle.x0_2.j(viewModel).
                            he0.a2_2.z(
                                gn.a_2.a2(
                                    viewModel,
                                    ag0.a_2.x(StatusStartHandler(targetState, viewModel, null), statusFlow),
                                    StatusErrorHandler(targetState, viewModel, null)
                                ),
                                androidx.lifecycle.x0_2.j(viewModel)
                            )
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val viewModel = this.receiver as ConversationHeaderViewModel
                val analytics = viewModel.analytics
                // Id 3 takes userId straight from args.conversationId, not through
                // EventSenders.subscriberId as ids 2 and 5 do.
                val conversationId = viewModel.args.conversationId
                analytics.track(
                    LiveChat.Dialog.Labels.ClickedEvent(
                        AnalyticsParams.accountId(conversationId.pageId),
                        AnalyticsParams.subId(conversationId.userId)
                    )
                )
                viewModel.labelsNavigator.openLabels(viewModel.labelsArgs)
                return Unit
            }
            4 -> {
                // Id 4 leaves the stored payload aside and only replaces it with an IndexedValue
                // whose index is one higher and whose value is null.
                val listEvent: z1_2 = (this.receiver as ConversationViewModel).listEvent
                var value: IndexedValue<*>
                var index: Int
                // Each pass rereads listEvent.value and calls h with that value and its successor,
                // repeating until h returns true. For example, a current index of 4 leads to
                // IndexedValue(5, null).
                do {
                    value = listEvent.value as IndexedValue<*>
                    index = value.index + 1
                } while (!listEvent.h(value, IndexedValue(index, null)))
                return Unit
            }
            5 -> {
                val viewModel = this.receiver as ConversationViewModel
                // With a scroll target set, only scrollToBottom.l(null) is called and nothing is
                // tracked. With NoScrollTarget, only the button event is tracked.
                if ((viewModel.listState.value as MessageListState).scrollTarget != NoScrollTarget) {
                    viewModel.scrollToBottom.l(null)
                } else {
                    val conversation = viewModel.conversation
                    val lastMessageId: Message.Id? = conversation?.lastMessage?.id
                    val lastReadMessageId: Message.Id? = conversation?.lastReadMessageId
                    // hasNew is true when jb.i_2.g returns a positive value for the last message
                    // id and the last read id. Both ids are null when conversation is null.
                    val hasNew = jb.i_2.g(lastMessageId, lastReadMessageId) > 0
                    val analytics = viewModel.analytics
                    val pageId = viewModel.pageId
                    val subscriberId = EventSenders.subscriberId(viewModel.conversationId, analytics, pageId)
                    analytics.track(
                        Dialog.ScrollDownButtonEvent(
                            AnalyticsParams.accountId(pageId),
                            AnalyticsParams.subId(subscriberId),
                            HasNewParam(com.bumptech.glide.c_2.q(hasNew))
                        )
                    )
                }
                return Unit
            }
            6 -> {
                val viewModel = this.receiver as ConversationViewModel
                val pendingPlayback = viewModel.pendingPlayback
                // Playback starts only when a pending value exists. pendingPlayback is then set to
                // null, so a second call does not play the same item again.
                val value = pendingPlayback.value as PendingPlayback?
                if (value != null) {
                    viewModel.onPlaybackAction(value.attachment, PlaybackAction.PLAY)
                    pendingPlayback.i(null)
                }
                return Unit
            }
            7 -> {
                val viewModel = this.receiver as ConversationViewModel
                val analytics = viewModel.analytics
                val pageId = viewModel.pageId
                val channelId = viewModel.channelId
                val conversationId = viewModel.conversationId
                val userId = conversationId.userId
                val accountParam = AnalyticsParams.accountId(pageId)
                val channelParam = AnalyticsParams.channel(channelId)
                val subIdParam = AnalyticsParams.subId(userId)
                analytics.track(
                    LiveChat.ScheduledMessagesInfo.View.ClickedEvent(accountParam, subIdParam, channelParam)
                )
                // A missing page or a null avatarUrl becomes an empty string, so
                // ScheduledMessagesListParams always receives a non-null avatar.
                val avatarUrl = viewModel.page?.avatarUrl ?: ""
                val params = ScheduledMessagesListParams(pageId, avatarUrl, conversationId.userId, channelId)
                viewModel.uiActions.send(DeeplinkAction(DeeplinkStrings.scheduledMessagesList, params))
                return Unit
            }
            8 -> {
                val viewModel = this.receiver as BaseViewModel
                (viewModel.rateDialog.state as z1_2).i(null)
                viewModel.ratingPrompt.onDismissed()
                return Unit
            }
            9 -> {
                val viewModel = this.receiver as BaseViewModel
                // Ids 9 and 13 differ only in the event tracked. Both send the market URI and its
                // fallback as string resources in a BrowserAction, call onRated, then set the
                // dialog state to null.
                val marketLink: TextValue.Resource =
                    StringResource.of(com.evrilin.R.string.ask_to_rate_uri_market)
                val marketLinkFallback: TextValue.Resource =
                    StringResource.of(com.evrilin.R.string.ask_to_rate_uri_market_fallback)
                viewModel.uiActions.send(BrowserAction(marketLink, marketLinkFallback))
                viewModel.ratingPrompt.onRated()
                (viewModel.rateDialog.state as z1_2).i(null)
                viewModel.analytics.track(AskToRate.RateNow.ClickedEvent(AnalyticsParams.accountId(viewModel.pageId)))
                return Unit
            }
            10 -> {
                val viewModel = this.receiver as BaseViewModel
                val ratingPrompt = viewModel.ratingPrompt
                val preferences = ratingPrompt.preferences
                val currentTimeMillis = System.currentTimeMillis()
                (preferences as AppPreferencesImpl).storage.putLong(currentTimeMillis, "rating_remind_later_ts")
                // remindLaterEvents.l(Unit) is called after the timestamp is written and before
                // the dialog state is set to null.
                ratingPrompt.remindLaterEvents.l(Unit)
                (viewModel.rateDialog.state as z1_2).i(null)
                viewModel.analytics.track(AskToRate.RemindLater.ClickedEvent(AnalyticsParams.accountId(viewModel.pageId)))
                return Unit
            }
            11 -> {
                val viewModel = this.receiver as BaseViewModel
                // Unlike ids 8, 12 and 14, id 11 calls onDismissed before setting the dialog state
                // to null, and it also tracks NoThanks.
                viewModel.ratingPrompt.onDismissed()
                (viewModel.rateDialog.state as z1_2).i(null)
                viewModel.analytics.track(AskToRate.NoThanks.ClickedEvent(AnalyticsParams.accountId(viewModel.pageId)))
                return Unit
            }
            12 -> {
                val viewModel = this.receiver as BaseViewModel
                (viewModel.rateDialog.state as z1_2).i(null)
                viewModel.ratingPrompt.onDismissed()
                return Unit
            }
            13 -> {
                val viewModel = this.receiver as BaseViewModel
                val marketLink: TextValue.Resource =
                    StringResource.of(com.evrilin.R.string.ask_to_rate_uri_market)
                val marketLinkFallback: TextValue.Resource =
                    StringResource.of(com.evrilin.R.string.ask_to_rate_uri_market_fallback)
                viewModel.uiActions.send(BrowserAction(marketLink, marketLinkFallback))
                viewModel.ratingPrompt.onRated()
                (viewModel.rateDialog.state as z1_2).i(null)
                viewModel.analytics.track(RemindToRate.LeaveReview.ClickedEvent(AnalyticsParams.accountId(viewModel.pageId)))
                return Unit
            }
            14 -> {
                val viewModel = this.receiver as BaseViewModel
                (viewModel.rateDialog.state as z1_2).i(null)
                viewModel.ratingPrompt.onDismissed()
                return Unit
            }
            15 -> {
                (this.receiver as ButtonSettingsViewModel).onCaptionChanged("")
                return Unit
            }
            16 -> {
                (this.receiver as ButtonSettingsViewModel).onUrlChanged("")
                return Unit
            }
            17 -> {
                val viewModel = this.receiver as ButtonSettingsViewModel
                val analytics = viewModel.analytics
                val pageId = viewModel.params.pageId
                val channelId = viewModel.params.channelId
                analytics.track(
                    ButtonSettings.DeleteButton.ClickedEvent(
                        AnalyticsParams.accountId(pageId),
                        AnalyticsParams.channel(channelId)
                    )
                )
                val dialogParams: AlertDialogParams = viewModel.deleteDialogParams.value
                // This branch only requests the dialog under the tag "delete_button" and deletes
                // nothing itself.
                viewModel.uiActions.send(ShowAlertDialogAction("delete_button", dialogParams))
                return Unit
            }
            18 -> {
                val viewModel = this.receiver as ButtonSettingsViewModel
                val validationErrors = viewModel.validationErrors
                val analytics = viewModel.analytics
                val pageId = viewModel.params.pageId
                val channelId = viewModel.params.channelId
                analytics.track(
                    ButtonSettings.Apply.ClickedEvent(
                        AnalyticsParams.accountId(pageId),
                        AnalyticsParams.channel(channelId)
                    )
                )
                val button: KeyboardBo = viewModel.button
                // LinkedHashSet keeps errors in insertion order, so caption errors come before URL
                // errors.
                val errors: MutableSet<CaptionError> = LinkedHashSet()
                val length = button.caption.length
                val emptyCaption = CaptionError.EmptyCaption
                // The caption checks exclude each other: an empty caption gives EmptyCaption and
                // more than 20 chars gives TooLongCaption. So a 20-char caption passes and a
                // 21-char one fails, with length counted in UTF-16 chars.
                if (length == 0) {
                    errors.add(emptyCaption)
                } else if (button.caption.length > 20) {
                    errors.add(CaptionError.TooLongCaption)
                }
                val isUrl = button.type is KeyboardTypeBo.Url
                val invalidUrl = CaptionError.InvalidUrl
                val emptyUrl = CaptionError.EmptyUrl
                // URL checks apply only to KeyboardTypeBo.Url buttons. An empty url adds EmptyUrl
                // and skips the pattern; any other url must fully match Patterns.WEB_URL, or
                // InvalidUrl is added.
                if (isUrl) {
                    if ((button.type as KeyboardTypeBo.Url).url.length == 0) {
                        errors.add(emptyUrl)
                    } else {
                        val url = (button.type as KeyboardTypeBo.Url).url
                        if (!Patterns.WEB_URL.matcher(url).matches()) {
                            errors.add(invalidUrl)
                        }
                    }
                }
                val validation = if (errors.isEmpty()) ButtonValid else ButtonInvalid(errors)
                when (validation) {
                    ButtonValid -> {
                        // isEditing chooses UPDATE over ADD. The result carries the button plus
                        // oid, contentId and dataId from params, and goes back under
                        // "result_button_settings".
                        val changeAction = if (viewModel.isEditing()) ChangeAction.UPDATE else ChangeAction.ADD
                        val result = ButtonSettingsResult(
                            changeAction,
                            viewModel.button,
                            viewModel.params.oid,
                            viewModel.params.contentId,
                            viewModel.params.dataId
                        )
                        viewModel.uiActions.send(BackWithResultAction("result_button_settings", result))
                    }
                    is ButtonInvalid -> {
                        // addAll keeps entries already in validationErrors. The state mapping and
                        // the checks below therefore use the merged set, not only this call's
                        // errors.
                        validationErrors.addAll(validation.errors)
                        viewModel.state.k(
                            ButtonSettingsStateMapper.map(
                                viewModel.button,
                                viewModel.isEditing(),
                                validationErrors
                            )
                        )
                        // One error event is tracked for each kind present, and TooLongCaption has
                        // no event of its own.
                        if (validationErrors.contains(emptyUrl)) {
                            val errorPageId = viewModel.params.pageId
                            val errorChannelId = viewModel.params.channelId
                            analytics.track(
                                ButtonSettings.EmptyUrl.ErrorEvent(
                                    AnalyticsParams.accountId(errorPageId),
                                    AnalyticsParams.channel(errorChannelId)
                                )
                            )
                        }
                        if (validationErrors.contains(emptyCaption)) {
                            val errorPageId = viewModel.params.pageId
                            val errorChannelId = viewModel.params.channelId
                            analytics.track(
                                ButtonSettings.EmptyTitle.ErrorEvent(
                                    AnalyticsParams.accountId(errorPageId),
                                    AnalyticsParams.channel(errorChannelId)
                                )
                            )
                        }
                        if (validationErrors.contains(invalidUrl)) {
                            val errorPageId = viewModel.params.pageId
                            val errorChannelId = viewModel.params.channelId
                            analytics.track(
                                ButtonSettings.InvalidUrl.ErrorEvent(
                                    AnalyticsParams.accountId(errorPageId),
                                    AnalyticsParams.channel(errorChannelId)
                                )
                            )
                        }
                    }
                }
                return Unit
            }
            // Ids 19 to 24 each forward to a single method on the receiver, with no tracking.
            19 -> {
                (this.receiver as ResultsEvents).onContinue()
                return Unit
            }
            20 -> {
                (this.receiver as ResultsEvents).onBack()
                return Unit
            }
            21 -> {
                (this.receiver as ResultsEvents).onClose()
                return Unit
            }
            22 -> {
                (this.receiver as FilterInput).onClear()
                return Unit
            }
            23 -> {
                (this.receiver as ToggleCallbacks).onToggleOn()
                return Unit
            }
            24 -> {
                (this.receiver as ToggleCallbacks).onToggleOff()
                return Unit
            }
            25 -> {
                val viewModel = this.receiver as EditFlowTextBlockViewModel
                // A null currentBlock value ends the action without tracking or navigating.
                val block = viewModel.currentBlock.value as FlowTextBlockBo?
                if (block != null) {
                    val analytics = viewModel.analytics
                    val pageId = viewModel.pageId
                    val channelId = block.channelId
                    // index(size) sends the number of buttons already on the block. For example, a
                    // block with 2 existing buttons gives index 2.
                    val size = block.keyboard.size
                    analytics.track(
                        SendMessageNode.AddButton.ClickedEvent(
                            AnalyticsParams.accountId(pageId),
                            AnalyticsParams.channel(channelId),
                            AnalyticsParams.index(size)
                        )
                    )
                    val params = ButtonSettingsParams(
                        viewModel.pageId,
                        block.oid,
                        block.contentId,
                        block.dataId,
                        null,
                        ScreenName.AutomationTextNode,
                        block.channelId
                    )
                    Navigation.navigate(viewModel, ButtonSettingsRoute(params))
                }
                return Unit
            }
            26 -> {
                val viewModel = this.receiver as EditFlowTextBlockViewModel
                viewModel.analytics.track(SendMessageNode.DeleteMessage.ClickedEvent(AnalyticsParams.accountId(viewModel.pageId)))
                // deleteActionFactory receives viewModel.block, not currentBlock.value as in ids
                // 25 and 27. Its result is cast to UiAction before it is sent.
                val deleteAction = viewModel.deleteActionFactory.invoke(viewModel.block) as UiAction
                viewModel.uiActions.send(deleteAction)
                return Unit
            }
            27 -> {
                val viewModel = this.receiver as EditFlowTextBlockViewModel
                // Save is tracked before the null check, so a tap with no current block is still
                // recorded but sends no result.
                viewModel.analytics.track(SendMessageNode.Save.ClickedEvent(AnalyticsParams.accountId(viewModel.pageId)))
                val block = viewModel.currentBlock.value as FlowTextBlockBo?
                if (block != null) {
                    // CREATION maps to Create and EDIT to Update, and the result goes back under
                    // "text_block".
                    val change = when (viewModel.editMode) {
                        EditMode.CREATION -> TextBlockChange.Create
                        EditMode.EDIT -> TextBlockChange.Update
                    }
                    val result = EditFlowTextBlockResult(block, change)
                    viewModel.uiActions.send(BackWithResultAction("text_block", result))
                }
                return Unit
            }
            28 -> {
                (this.receiver as SyvoTroSuccessActions).onDone()
                return Unit
            }
            else -> {
                (this.receiver as SyvoTroSuccessActions).onClose()
                return Unit
            }
        }
    }
}
