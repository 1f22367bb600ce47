/*
 * Models a fixed set of system events as payloads, one subtype per event kind, each holding only
 * the values that event needs. The class extends Payload and is sealed, so every subtype is
 * declared here. The isStrikethrough flag is set through the constructor; it defaults to false,
 * and only SubscriberRemoveLabelledByAi derives it from its own data. Most subtypes are singletons
 * or immutable data classes, and Unknown covers a type the others do not.
 */
package com.evrilin.domain.entity

import com.evrilin.ui.livechat.common.domain.ConversationLabelAiFeedbackStatusBo
import com.evrilin.ui.livechat.conversation.base.domain.CufType

/**
 * Because the hierarchy is sealed, a `when` expression over SystemPayload must cover every
 * subtype, so adding one here makes each such expression fail to compile until it handles the new
 * case.
 */
sealed class SystemPayload(
    val isStrikethrough: Boolean = false
) : Payload() {
    object FacebookGuestChatEnded : SystemPayload()
    object FacebookGuestChatStarted : SystemPayload()
    data class SubscriberLabelsUpdated(
        val userName: String,
        val added: List<String>,
        val removed: List<String>
    ) : SystemPayload()
    object ThreadOpened : SystemPayload()
    object ThreadClosed : SystemPayload()
    data class ThreadAssigned(
        val toUserName: String,
    ) : SystemPayload()
    data class ThreadReassigned(
        val fromUserName: String,
        val toUserName: String,
    ) : SystemPayload()
    data class ThreadUnassigned(
        val fromUserName: String,
    ) : SystemPayload()
    data class SubscriberLabelledByAi(
        val labelId: Long,
        val labelName: String,
        val feedbackStatus: ConversationLabelAiFeedbackStatusBo?,
    ) : SystemPayload()
    data class SubscriberLabelAddedByCondition(val name: String) : SystemPayload()
    data class SubscriberLabelRemovedByCondition(val name: String) : SystemPayload()
    data class RuleTriggered(val name: String) : SystemPayload()
    data class UserSubscribed(
        val chns: String?,
        val flow: String?,
    ) : SystemPayload()

    data class UserUnsubscribed(
        val actor: String?,
        val flow: String?,
        val channelId: ChannelId?
    ) : SystemPayload()

    /**
     * isStrikethrough is true only when feedbackStatus equals BadReverted; a null status or any
     * other value leaves it false. For example, a status of BadReverted yields true, while null
     * yields false.
     */
    data class SubscriberRemoveLabelledByAi(
        val labelId: Long,
        val labelName: String,
        val userId: Long,
        val userName: String,
        val feedbackMessageId: Long,
        val feedbackStatus: ConversationLabelAiFeedbackStatusBo?
    ) : SystemPayload(isStrikethrough = feedbackStatus == ConversationLabelAiFeedbackStatusBo.BadReverted)

    /**
     * clientId defaults to null, so callers can build this payload from a name alone.
     */
    data class FlowSend(
        val name: String,
        val clientId: String? = null
    ) : SystemPayload()

    data class VisitorLinked(val subscriberId: String) : SystemPayload()

    data class TagAdded(
        val name: String
    ) : SystemPayload()

    data class TagRemoved(
        val name: String,
    ) : SystemPayload()

    data class WidgetAdded(
        val title: String,
    ) : SystemPayload()

    data class CustomEventTriggered(
        val title: String,
    ) : SystemPayload()

    /**
     * Of the field-change payloads, only CufSet carries a CufType; in all of them old and new are
     * nullable, so a missing previous or new value is held as null.
     */
    data class CufSet(
        val caption: String,
        val old: String?,
        val new: String?,
        val type: CufType
    ) : SystemPayload()

    data class CufUnset(
        val caption: String,
        val old: String?,
        val new: String?
    ) : SystemPayload()

    data class SufPhoneChanged(
        val caption: String,
        val old: String?,
        val new: String?
    ) : SystemPayload()

    data class SufEmailChanged(
        val caption: String,
        val old: String?,
        val new: String?
    ) : SystemPayload()

    data class ClickUrl(
        val caption: String,
        val url: String,
    ) : SystemPayload()

    data class SeqRemoved(val name: String) : SystemPayload()
    data class SeqMsgRescheduled(val name: String, val tsMs: Long) : SystemPayload()
    data class SeqMsgScheduled(val name: String, val tsMs: Long) : SystemPayload()
    data class SmartDelayScheduled(val flow: String, val tsMs: Long) : SystemPayload()
    data class SeqAdded(val name: String) : SystemPayload()

    data class ClickBuy(
        val caption: String,
    ) : SystemPayload()

    data class ClickAction(
        val caption: String,
    ) : SystemPayload()

    data class NotifyAdminLc(
        val message: String,
    ) : SystemPayload()

    data class OutSms(val description: String) : SystemPayload()

    /**
     * Holds the raw type string, which may itself be null, when no other subtype applies.
     */
    data class Unknown(val type: String?) : SystemPayload()

    /**
     * url defaults to null, so a comment can be recorded without a link.
     */
    data class CgtTriggerComment(
        val comment: String,
        val url: String? = null
    ) : SystemPayload()

    data class ScheduledMessageNotSent(
        val errorText: String?
    ) : SystemPayload()
}
