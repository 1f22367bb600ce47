/*
 * Turns values emitted to the conversation screen into view-model effects, and the constructor's
 * mode picks one of three handlers for every value. Mode 0 wraps a throwable in an Error event.
 * Mode 1 reads a DialogOpenState and sends two analytics events about the opened dialog. Any other
 * mode stores whether the content is NoContent. For analytics, the channel list is folded into one
 * status parameter per channel kind, and both events share these with page, subscriber and
 * active-channel parameters; the branch returns null as soon as it meets a status or channel it
 * cannot map.
 */
package app.livechat.conversation

import app.analytics.Analytics
import app.errors.ErrorReporter2
import app.flow.ops.PriceBase
import app.labels.analytics.LabelIdsMapper
import app.labels.menu.LabelIdHolder
import app.labels.menu.LabelItem
import app.messaging.ContentBase
import app.messaging.Conversation
import app.messaging.Error
import app.messaging.NoContent
import app.messaging.OpenState
import app.send.ScreenEvent
import app.send.SmsStatusResolver
import app.send.SmsStatuses
import app.send.UnknownSmsStatus
import app.util3.CollectionUtils
import com.evrilin.analytics.AnalyticsParamMappersKt
import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.ConversationBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.mobile.analytics.generated.AccountIdParam
import com.mobile.analytics.generated.AssigneeIdParam
import com.mobile.analytics.generated.Dialog
import com.mobile.analytics.generated.DialogActiveChannelParam
import com.mobile.analytics.generated.FbChannelStatusParam
import com.mobile.analytics.generated.GuestChannelStatusParam
import com.mobile.analytics.generated.IgChannelStatusParam
import com.mobile.analytics.generated.LabelIdsParam
import com.mobile.analytics.generated.LiveChat
import com.mobile.analytics.generated.SmsChannelStatusParam
import com.mobile.analytics.generated.StatusIdParam
import com.mobile.analytics.generated.SubIdParam
import com.mobile.analytics.generated.TgChannelStatusParam
import com.mobile.analytics.generated.TiktokChannelStatusParam
import com.mobile.analytics.generated.WaChannelStatusParam

/**
 * Flow collector of the conversation screen, selected by [mode]:
 * 0 posts an error event, 1 tracks the dialog open analytics, anything else updates the no-content flag.
 */
class DialogOpenedLambda(private val viewModel: ConversationViewModel, private val mode: Int) : suspend (Any?) -> Any? {
    /**
     * The value is cast unchecked to the type the mode expects, so a value of another type throws
     * ClassCastException instead of being ignored. One instance must therefore always receive
     * values of a single kind.
     */
    override suspend fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val throwable = value as Throwable
                // The throwable is not rethrown; it only reaches observers as an Error event
                // posted through the view model's events, and the branch then returns Unit.
                viewModel.events.post(Error(throwable))
                return Unit
            }
            1 -> {
                // The state supplies the page, conversation, active channel id, price and labels
                // read below. The conversation in turn supplies the subscriber id, channels,
                // status and assigned manager.
                val openState = value as DialogOpenState
                val conversationViewModel = viewModel
                val analytics: Analytics = conversationViewModel.analytics
                val page: Page = openState.page
                val conversation: Conversation = openState.conversation
                val subId: User.Id = conversation.conversationId.userId
                val channels: Iterable<ConversationBo.Channel> = conversation.channels
                // The active channel is the first channel whose id equals openState.channelId. If
                // none matches, channelOrNull is null, and that null is still passed to the
                // active-channel mapper for both events.
                val channelOrNull: ConversationBo.Channel? = channels.firstOrNull { input ->
                    input.id == openState.channelId
                }
                val priceBase: PriceBase = openState.price
                val status: OpenState = conversation.status
                val assignedManager: AssignedManagerBo? = conversation.assignedManager
                val labels: Iterable<LabelItem> = openState.labels
                // The capacity is only a hint, and the list grows as needed. Each label becomes
                // one LabelIdHolder in label order, so duplicates are kept and empty labels yield
                // an empty list.
                val labelIds: ArrayList<LabelIdHolder> = ArrayList(CollectionUtils.collectionSizeOrDefault(labels, 10))
                for (label in labels) {
                    labelIds.add(LabelIdHolder(label.labelId()))
                }
                // Every per-kind status starts as None, so a kind with no channel in the
                // conversation reports None. For example, an SMS-only conversation reports None
                // for all six other kinds.
                var fbChannelStatusParam: FbChannelStatusParam = FbChannelStatusParam.None
                var igChannelStatusParam: IgChannelStatusParam = IgChannelStatusParam.None
                var smsChannelStatusParam: SmsChannelStatusParam = SmsChannelStatusParam.None
                var guestChannelStatusParam: GuestChannelStatusParam = GuestChannelStatusParam.None
                var tgChannelStatusParam: TgChannelStatusParam = TgChannelStatusParam.None
                var waChannelStatusParam: WaChannelStatusParam = WaChannelStatusParam.None
                var tiktokChannelStatusParam: TiktokChannelStatusParam = TiktokChannelStatusParam.None
                // Channels are scanned in order and each assignment overwrites the previous one,
                // so with two Facebook channels the later one's status wins. A status or channel
                // that cannot be mapped goes to ErrorReporter2 and returns null, so neither
                // analytics event is sent.
                for (channel in channels) {
                    if (channel is ConversationBo.Channel.Facebook) {
                        // The mapping goes by enum ordinal, so reordering the status enum's
                        // constants silently changes the tracked value. Here ordinals 0 to 4 map
                        // to Active, Timeout, No_opt_in, Unsubscribed and Unknown.
                        when ((channel as ConversationBo.Channel.Facebook).status.ordinal) {
                            0 -> {
                                fbChannelStatusParam = FbChannelStatusParam.Active
                            }
                            1 -> {
                                fbChannelStatusParam = FbChannelStatusParam.Timeout
                            }
                            2 -> {
                                fbChannelStatusParam = FbChannelStatusParam.No_opt_in
                            }
                            3 -> {
                                fbChannelStatusParam = FbChannelStatusParam.Unsubscribed
                            }
                            4 -> {
                                fbChannelStatusParam = FbChannelStatusParam.Unknown
                            }
                            else -> {
                                ErrorReporter2.unexpectedValue()
                                return null
                            }
                        }
                        continue
                    }
                    if (channel is ConversationBo.Channel.Instagram) {
                        // Instagram's ordinal order differs from Facebook's: here 0 is Timeout and
                        // 1 is Active, so the two mappings cannot share one table.
                        when ((channel as ConversationBo.Channel.Instagram).status.ordinal) {
                            0 -> {
                                igChannelStatusParam = IgChannelStatusParam.Timeout
                            }
                            1 -> {
                                igChannelStatusParam = IgChannelStatusParam.Active
                            }
                            2 -> {
                                igChannelStatusParam = IgChannelStatusParam.No_opt_in
                            }
                            3 -> {
                                igChannelStatusParam = IgChannelStatusParam.Unknown
                            }
                            else -> {
                                ErrorReporter2.unexpectedValue()
                                return null
                            }
                        }
                        continue
                    }
                    if (channel is ConversationBo.Channel.Sms) {
                        // Unlike the other kinds, the SMS status is not read straight from the
                        // channel. It is resolved from the channel's raw status together with the
                        // page and price.
                        val smsStatus: ScreenEvent = SmsStatusResolver.resolveSmsStatus((channel as ConversationBo.Channel.Sms).status, page, priceBase)
                        // The resolved status is compared by equality against the known
                        // SmsStatuses constants in turn. A value that matches none is accepted
                        // only if it is an UnknownSmsStatus, which maps to Unknown; anything else
                        // aborts with null.
                        if (smsStatus == SmsStatuses.NO_OPT_IN) {
                            smsChannelStatusParam = SmsChannelStatusParam.No_opt_in
                        } else if (smsStatus == SmsStatuses.ACTIVE) {
                            smsChannelStatusParam = SmsChannelStatusParam.Active
                        } else if (smsStatus == SmsStatuses.PAID_FEATURE) {
                            smsChannelStatusParam = SmsChannelStatusParam.Paid_feature
                        } else if (smsStatus == SmsStatuses.TURNED_OFF) {
                            smsChannelStatusParam = SmsChannelStatusParam.Turned_off
                        } else if (smsStatus == SmsStatuses.NO_PRO) {
                            smsChannelStatusParam = SmsChannelStatusParam.No_pro
                        } else {
                            if (smsStatus !is UnknownSmsStatus) {
                                ErrorReporter2.unexpectedValue()
                                return null
                            }
                            smsChannelStatusParam = SmsChannelStatusParam.Unknown
                        }
                        continue
                    }
                    if (channel is ConversationBo.Channel.FbGuestChat) {
                        // Guest chat recognises three ordinals: 0 is Fb_guest_chat_closed, 1 is
                        // Active and 2 is Unknown.
                        when ((channel as ConversationBo.Channel.FbGuestChat).status.ordinal) {
                            0 -> {
                                guestChannelStatusParam = GuestChannelStatusParam.Fb_guest_chat_closed
                            }
                            1 -> {
                                guestChannelStatusParam = GuestChannelStatusParam.Active
                            }
                            2 -> {
                                guestChannelStatusParam = GuestChannelStatusParam.Unknown
                            }
                            else -> {
                                ErrorReporter2.unexpectedValue()
                                return null
                            }
                        }
                        continue
                    }
                    if (channel is ConversationBo.Channel.Telegram) {
                        // Telegram recognises three ordinals: 0 is Active, 1 is No_opt_in and 2 is
                        // Unknown.
                        when ((channel as ConversationBo.Channel.Telegram).status.ordinal) {
                            0 -> {
                                tgChannelStatusParam = TgChannelStatusParam.Active
                            }
                            1 -> {
                                tgChannelStatusParam = TgChannelStatusParam.No_opt_in
                            }
                            2 -> {
                                tgChannelStatusParam = TgChannelStatusParam.Unknown
                            }
                            else -> {
                                ErrorReporter2.unexpectedValue()
                                return null
                            }
                        }
                        continue
                    }
                    if (channel is ConversationBo.Channel.Whatsapp) {
                        // WhatsApp follows Instagram's order: 0 is Timeout, 1 is Active, 2 is
                        // No_opt_in and 3 is Unknown.
                        when ((channel as ConversationBo.Channel.Whatsapp).status.ordinal) {
                            0 -> {
                                waChannelStatusParam = WaChannelStatusParam.Timeout
                            }
                            1 -> {
                                waChannelStatusParam = WaChannelStatusParam.Active
                            }
                            2 -> {
                                waChannelStatusParam = WaChannelStatusParam.No_opt_in
                            }
                            3 -> {
                                waChannelStatusParam = WaChannelStatusParam.Unknown
                            }
                            else -> {
                                ErrorReporter2.unexpectedValue()
                                return null
                            }
                        }
                        continue
                    }
                    if (channel is ConversationBo.Channel.TikTok) {
                        // TikTok recognises five ordinals: 0 is Active, 1 is No_opt_in, 2 is
                        // Timeout, 3 is Messages_limit and 4 is Unknown.
                        when ((channel as ConversationBo.Channel.TikTok).status.ordinal) {
                            0 -> {
                                tiktokChannelStatusParam = TiktokChannelStatusParam.Active
                            }
                            1 -> {
                                tiktokChannelStatusParam = TiktokChannelStatusParam.No_opt_in
                            }
                            2 -> {
                                tiktokChannelStatusParam = TiktokChannelStatusParam.Timeout
                            }
                            3 -> {
                                tiktokChannelStatusParam = TiktokChannelStatusParam.Messages_limit
                            }
                            4 -> {
                                tiktokChannelStatusParam = TiktokChannelStatusParam.Unknown
                            }
                            else -> {
                                ErrorReporter2.unexpectedValue()
                                return null
                            }
                        }
                        continue
                    }
                    // A channel of kind Unknown falls through without changing any parameter. Any
                    // other unlisted channel type aborts the whole tracking with null.
                    if (channel !is ConversationBo.Channel.Unknown) {
                        ErrorReporter2.unexpectedValue()
                        return null
                    }
                }
                val accountIdParam: AccountIdParam = AnalyticsParamMappersKt.toAccountIdParam(page.id)
                val subIdParam: SubIdParam = AnalyticsParamMappersKt.toSubIdParam(subId)
                val dialogActiveChannelParam: DialogActiveChannelParam = AnalyticsParamMappersKt.toDialogActiveChannelParam(channelOrNull)
                // The arguments are positional, and this call passes the WhatsApp, TikTok and
                // Telegram params in that order, which differs from the order in which they were
                // computed. Keep them aligned with OpenEvent's parameter list when editing.
                analytics.track(Dialog.OpenEvent(accountIdParam, subIdParam, fbChannelStatusParam, igChannelStatusParam, smsChannelStatusParam, guestChannelStatusParam, waChannelStatusParam, tiktokChannelStatusParam, tgChannelStatusParam, dialogActiveChannelParam))
                // The account, subscriber and active-channel params are mapped a second time
                // rather than reused. The second event gets its own instances, built from the same
                // page, subscriber and channel.
                val accountIdParam2: AccountIdParam = AnalyticsParamMappersKt.toAccountIdParam(page.id)
                val subId2: SubIdParam = AnalyticsParamMappersKt.toSubIdParam(subId)
                val dialogActiveChannelParam2: DialogActiveChannelParam = AnalyticsParamMappersKt.toDialogActiveChannelParam(channelOrNull)
                // Status ordinal 0 is Open and 1 is Closed. Any other ordinal returns null after
                // the first event has already been tracked, so Dialog.OpenEvent can be sent
                // without the matching LiveChat.Dialog.OpenedEvent.
                val statusIdParam: StatusIdParam = when (status.ordinal) {
                    0 -> {
                        StatusIdParam.Open
                    }
                    1 -> {
                        StatusIdParam.Closed
                    }
                    else -> {
                        ErrorReporter2.unexpectedValue()
                        return null
                    }
                }
                // With no assigned manager the assignee is sent as the string "0". For example, an
                // unassigned dialog yields AssigneeIdParam("0").
                val assigneeIdParam = AssigneeIdParam(assignedManager?.id ?: "0")
                // The label ids keep the order and duplicates from the labels list built above,
                // and an empty list is still passed to the mapper.
                val labelIdsParam: LabelIdsParam = LabelIdsMapper.toLabelIdsParam(labelIds)
                // This event repeats every channel status from the first event and adds the
                // conversation status, assignee and label ids. Reaching it means every channel and
                // the status were mapped without an abort.
                analytics.track(LiveChat.Dialog.OpenedEvent(accountIdParam2, subId2, fbChannelStatusParam, igChannelStatusParam, smsChannelStatusParam, guestChannelStatusParam, waChannelStatusParam, tiktokChannelStatusParam, tgChannelStatusParam, dialogActiveChannelParam2, statusIdParam, assigneeIdParam, labelIdsParam))
                return Unit
            }
            else -> {
                // Any mode other than 0 and 1 lands here, so mode 2 and mode 7 behave the same.
                // hasNoContent becomes true only for NoContent and false for any other
                // ContentBase.
                val content = value as ContentBase
                viewModel.hasNoContent = content is NoContent
                return Unit
            }
        }
    }
}
