/*
 * Turns each SystemPayload variant into displayable TextValue2 text, mostly by choosing a string
 * resource and passing that variant's fields as its arguments. Custom-field changes go through the
 * private String.format, which parses the raw value by its CufType and renders it again with the
 * bot time zone. That function falls back to the raw text when parsing fails or the type is not
 * date-based. Label variants go to the imported asText, renamed labelText, unsubscribes go to a
 * private overload, and Unknown goes to toUnsupportedMessageTitle. botTimeZone is the only context
 * passed down.
 */
package com.evrilin.ui.livechat3.conversation.presentation.ex

import com.evrilin.R
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.displayTime
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.SystemPayload
import com.evrilin.domain.entity.offsetMs
import com.evrilin.ex.format
import com.evrilin.ex.parse
import com.evrilin.ui.conversation.base.presentation.adapter.system.CufType
import com.evrilin.ui.profile.base.domain.bo.CufDateTimePattern
import com.evrilin.ui.livechat.conversation.base.presentation.ex.asText as labelText

/**
 * The when is an expression with no else branch, so adding a SystemPayload subtype breaks
 * compilation until it gets a branch here. Nullable fields are replaced with an empty string or
 * with the unset label, so every resource still receives all its arguments.
 */
fun SystemPayload.asText(botTimeZone: BotTimeZone): TextValue2 = when (this) {
    is SystemPayload.CgtTriggerComment -> R.string.sys_message_cgt_trigger_comment.toTextValueResource(comment)
    is SystemPayload.ClickAction -> R.string.sys_message_click_action.toTextValueResource(caption)
    is SystemPayload.ClickBuy -> R.string.sys_message_click_buy.toTextValueResource(caption)
    is SystemPayload.ClickUrl -> R.string.sys_message_click_url.toTextValueResource(caption, url)
    is SystemPayload.CufSet -> {
        // A null old value means the field had no earlier value, and that null decides between the
        // added and changed wording below.
        val oldFormatted = old?.format(type, botTimeZone)
        val newFormatted = new?.format(type, botTimeZone)
        when {
            // The new value falls back to an empty string, so the message still renders when the
            // new value is null.
            oldFormatted == null -> R.string.sys_message_cuf_added.toTextValueResource(caption, newFormatted ?: "")
            else -> R.string.sys_message_cuf_changed.toTextValueResource(caption, oldFormatted, newFormatted ?: "")
        }
    }

    is SystemPayload.CufUnset -> R.string.sys_message_cuf_removed.toTextValueResource(caption)
    is SystemPayload.CustomEventTriggered -> R.string.sys_message_custom_event_triggered.toTextValueResource(title)
    is SystemPayload.FacebookGuestChatEnded -> R.string.sys_message_fb_guest_chat_ended.toTextValueResource()
    is SystemPayload.FacebookGuestChatStarted -> R.string.sys_message_fb_guest_chat_started.toTextValueResource()
    is SystemPayload.FlowSend -> R.string.sys_message_flow_send.toTextValueResource(name)
    is SystemPayload.NotifyAdminLc -> R.string.sys_message_notify_admin.toTextValueResource(message)
    is SystemPayload.OutSms -> description.toTextValueChars()
    is SystemPayload.RuleTriggered -> R.string.sys_message_rule_triggered.toTextValueResource(name)
    is SystemPayload.ScheduledMessageNotSent -> R.string.sys_message_scheduled_message_not_sent.toTextValueResource(
        errorText.orEmpty()
    )

    is SystemPayload.SeqAdded -> R.string.sys_message_seq_added.toTextValueResource(name)
    is SystemPayload.SeqMsgRescheduled -> R.string.sys_message_seq_msg_rescheduled.toTextValueResource(
        name,
        tsMs.displayTime(SYSTEM_PAYLOAD_DATE_FORMAT)
    )

    is SystemPayload.SeqMsgScheduled -> R.string.sys_message_seq_msg_scheduled.toTextValueResource(
        name,
        tsMs.displayTime(SYSTEM_PAYLOAD_DATE_FORMAT)
    )

    is SystemPayload.SeqRemoved -> R.string.sys_message_seq_removed.toTextValueResource(name)
    is SystemPayload.SmartDelayScheduled -> R.string.sys_message_smart_delay_scheduled.toTextValueResource(
        flow,
        tsMs.displayTime(SYSTEM_PAYLOAD_DATE_FORMAT)
    )

    is SystemPayload.SufEmailChanged -> R.string.sys_message_suf_email_changed.toTextValueResource(
        old?.toTextValueChars() ?: R.string.sys_message_label_unset.toTextValueResource(),
        new?.toTextValueChars() ?: R.string.sys_message_label_unset.toTextValueResource()
    )

    is SystemPayload.SufPhoneChanged -> R.string.sys_message_suf_phone_changed.toTextValueResource(
        old?.toTextValueChars() ?: R.string.sys_message_label_unset.toTextValueResource(),
        new?.toTextValueChars() ?: R.string.sys_message_label_unset.toTextValueResource()
    )

    is SystemPayload.SubscriberLabelsUpdated, is SystemPayload.SubscriberLabelAddedByCondition, is SystemPayload.SubscriberLabelRemovedByCondition,
    is SystemPayload.SubscriberRemoveLabelledByAi, is SystemPayload.SubscriberLabelledByAi -> labelText(botTimeZone)
    is SystemPayload.TagAdded -> R.string.sys_message_tag_added.toTextValueResource(name)
    is SystemPayload.TagRemoved -> R.string.sys_message_tag_removed.toTextValueResource(name)
    is SystemPayload.ThreadAssigned -> R.string.sys_message_thread_assigned.toTextValueResource(toUserName)
    is SystemPayload.ThreadClosed -> R.string.sys_message_thread_closed.toTextValueResource()
    is SystemPayload.ThreadOpened -> R.string.sys_message_thread_opened.toTextValueResource()
    is SystemPayload.ThreadReassigned -> R.string.sys_message_thread_reassigned.toTextValueResource(
        fromUserName,
        toUserName
    )

    is SystemPayload.ThreadUnassigned -> R.string.sys_message_thread_unassigned.toTextValueResource(fromUserName)
    is SystemPayload.UserSubscribed -> R.string.sys_message_user_subscribed.toTextValueResource(
        flow.orEmpty()
    )

    is SystemPayload.UserUnsubscribed -> asText()

    is SystemPayload.VisitorLinked -> R.string.sys_message_visitor_linked.toTextValueResource()
    is SystemPayload.WidgetAdded -> R.string.sys_message_widget_added.toTextValueResource(title)
    is SystemPayload.Unknown -> type.toUnsupportedMessageTitle()
}

// Custom field values arrive in US short formats and are re-rendered in the bot's time zone.
private fun String.format(
    type: CufType,
    botTimeZone: BotTimeZone,
): TextValue2 = when (type) {
    is CufType.DateTime -> parse("MM/dd/yy, hh:mm aa")
        ?.format(CufDateTimePattern.DateTime.pattern, botTimeZone.offsetMs())
        ?.addTimeZonePostfix(postfix = botTimeZone.offset)
        ?: this.toTextValueChars()

    is CufType.Date -> parse("MM/dd/yy")
        ?.format(CufDateTimePattern.Date.pattern, botTimeZone.offsetMs())
        ?.toTextValueChars()
        ?: this.toTextValueChars()

    else -> this.toTextValueChars()
}

/**
 * Adds the time zone label only when one is known; otherwise the formatted date-time is returned
 * on its own.
 */
private fun String.addTimeZonePostfix(postfix: String?): TextValue2 {
    // The local shadows the parameter, and takeUnless turns an empty string into null, so both
    // null and empty take the early return.
    val postfix = postfix.takeUnless { it.isNullOrEmpty() } ?: return toTextValueChars()
    return R.string.sys_message_cuf_datetime_title.toTextValueResource(this, postfix)
}

/**
 * Declared as TextValue2.Resource because both branches build their text from a resource.
 */
private fun SystemPayload.UserUnsubscribed.asText(): TextValue2.Resource {
    // The actor is preferred, then the flow; when both are null an empty string fills the
    // placeholder.
    val actorText = actor ?: flow.orEmpty()
    return when (channelId) {
        // Without a channel the shorter resource is used; with one, the channel's name gets its
        // first character upper-cased, so a name "email" is shown as "Email".
        null -> R.string.sys_message_user_unsubscribed.toTextValueResource(actorText)
        else -> R.string.sys_message_user_unsubscribed_with_channel.toTextValueResource(
            channelId.name.replaceFirstChar { it.uppercase() },
            actorText
        )
    }
}

/**
 * Shared by the sequence-scheduled, sequence-rescheduled and smart-delay branches, which render
 * tsMs through displayTime.
 */
private const val SYSTEM_PAYLOAD_DATE_FORMAT = "MMM D, YYYY hh:mm"
