/*
 * Turns each SystemPayload event in a live-chat conversation into a TextValue2 for display, mostly
 * by filling a string resource with the payload's fields. The public asText picks the text by
 * payload subtype. Custom-field changes go through formatCufValue, which re-renders date and
 * datetime values in the bot's time zone and, for datetimes, appends the zone offset through
 * addTimeZonePostfix. Unsubscribe and label-update payloads have their own private asText
 * overloads, and unknown payloads fall back to the unsupported-message title helpers.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.ex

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
import com.evrilin.ui.livechat.conversation.base.domain.CufType
import com.evrilin.ui.profile.base.domain.bo.CufDateTimePattern

/**
 * Pattern handed to displayTime for the timestamps of scheduled smart delays and sequence
 * messages.
 */
private const val SYSTEM_PAYLOAD_DATE_FORMAT = "MMM D, YYYY hh:mm"

/**
 * The when has no else branch, so adding a SystemPayload subtype stops this from compiling until
 * it is mapped here; OutSms is the only branch that shows a payload field as raw text instead of
 * through a resource.
 */
fun SystemPayload.asText(
    botTimeZone: BotTimeZone,
): TextValue2 = when (this) {
    is SystemPayload.UserSubscribed -> R.string.sys_message_user_subscribed.toTextValueResource(flow.orEmpty())
    is SystemPayload.UserUnsubscribed -> asText()
    is SystemPayload.CufSet -> {
        // formatCufValue never returns null, so oldFormatted is null exactly when old is null, and
        // the same holds for newFormatted and new.
        val oldFormatted = old?.let { formatCufValue(it, type, botTimeZone) }
        val newFormatted = new?.let { formatCufValue(it, type, botTimeZone) }
        // A missing old value means the field was set for the first time, so the "added" wording
        // is used; a missing new value becomes an empty string in either message.
        if (oldFormatted == null) {
            R.string.sys_message_cuf_added.toTextValueResource(caption, newFormatted ?: "")
        } else {
            R.string.sys_message_cuf_changed.toTextValueResource(caption, oldFormatted, newFormatted ?: "")
        }
    }
    is SystemPayload.SmartDelayScheduled -> R.string.sys_message_smart_delay_scheduled.toTextValueResource(
        flow,
        tsMs.displayTime(SYSTEM_PAYLOAD_DATE_FORMAT),
    )
    is SystemPayload.SeqMsgScheduled -> R.string.sys_message_seq_msg_scheduled.toTextValueResource(
        name,
        tsMs.displayTime(SYSTEM_PAYLOAD_DATE_FORMAT),
    )
    is SystemPayload.SeqMsgRescheduled -> R.string.sys_message_seq_msg_rescheduled.toTextValueResource(
        name,
        tsMs.displayTime(SYSTEM_PAYLOAD_DATE_FORMAT),
    )
    is SystemPayload.SufPhoneChanged -> {
        // These locals shadow the payload's old and new fields; a null number shows the shared
        // "unset" label rather than a blank.
        val old = old?.toTextValueChars()
            ?: R.string.sys_message_label_unset.toTextValueResource()
        val new = new?.toTextValueChars()
            ?: R.string.sys_message_label_unset.toTextValueResource()
        R.string.sys_message_suf_phone_changed.toTextValueResource(old, new)
    }
    is SystemPayload.SufEmailChanged -> {
        // Same null-to-"unset" fallback as the phone branch, applied to email addresses.
        val old = old?.toTextValueChars()
            ?: R.string.sys_message_label_unset.toTextValueResource()
        val new = new?.toTextValueChars()
            ?: R.string.sys_message_label_unset.toTextValueResource()
        R.string.sys_message_suf_email_changed.toTextValueResource(old, new)
    }
    is SystemPayload.RuleTriggered -> R.string.sys_message_rule_triggered.toTextValueResource(name)
    is SystemPayload.CustomEventTriggered -> R.string.sys_message_custom_event_triggered.toTextValueResource(title)
    is SystemPayload.ClickAction -> R.string.sys_message_click_action.toTextValueResource(caption)
    is SystemPayload.ClickUrl -> R.string.sys_message_click_url.toTextValueResource(caption, url )
    is SystemPayload.ClickBuy -> R.string.sys_message_click_buy.toTextValueResource(caption)
    is SystemPayload.SeqAdded -> R.string.sys_message_seq_added.toTextValueResource(name)
    is SystemPayload.SeqRemoved -> R.string.sys_message_seq_removed.toTextValueResource(name)
    is SystemPayload.FlowSend -> R.string.sys_message_flow_send.toTextValueResource(name)
    is SystemPayload.TagAdded -> R.string.sys_message_tag_added.toTextValueResource(name)
    is SystemPayload.TagRemoved -> R.string.sys_message_tag_removed.toTextValueResource(name)
    is SystemPayload.WidgetAdded -> R.string.sys_message_widget_added.toTextValueResource(title)
    is SystemPayload.CufUnset -> R.string.sys_message_cuf_removed.toTextValueResource(caption)
    is SystemPayload.NotifyAdminLc -> R.string.sys_message_notify_admin.toTextValueResource(message)
    is SystemPayload.VisitorLinked -> R.string.sys_message_visitor_linked.toTextValueResource()
    is SystemPayload.FacebookGuestChatStarted -> R.string.sys_message_fb_guest_chat_started.toTextValueResource()
    is SystemPayload.FacebookGuestChatEnded -> R.string.sys_message_fb_guest_chat_ended.toTextValueResource()
    is SystemPayload.CgtTriggerComment -> R.string.sys_message_cgt_trigger_comment.toTextValueResource(comment)
    is SystemPayload.OutSms -> description.toTextValueChars()
    is SystemPayload.ThreadClosed -> R.string.sys_message_thread_closed.toTextValueResource()
    is SystemPayload.ThreadOpened -> R.string.sys_message_thread_opened.toTextValueResource()
    is SystemPayload.ScheduledMessageNotSent -> R.string.sys_message_scheduled_message_not_sent.toTextValueResource(errorText.orEmpty())
    is SystemPayload.SubscriberLabelsUpdated -> asText()
    is SystemPayload.SubscriberLabelAddedByCondition -> R.string.sys_message_subscriber_label_added_by_condition.toTextValueResource(name)
    is SystemPayload.SubscriberLabelRemovedByCondition -> R.string.sys_message_subscriber_label_removed_by_condition.toTextValueResource(name)
    is SystemPayload.SubscriberRemoveLabelledByAi ->{
        // Reuses the bulk "labels removed" wording, passing the single AI label name where that
        // message takes a joined list.
        R.string.sys_message_subscriber_labels_removed.toTextValueResource(userName, labelName)
    }
    is SystemPayload.SubscriberLabelledByAi -> R.string.sys_message_ai_label_feedback_text.toTextValueResource(labelName)
    is SystemPayload.ThreadAssigned -> R.string.sys_message_thread_assigned.toTextValueResource(toUserName)
    is SystemPayload.ThreadReassigned -> R.string.sys_message_thread_reassigned.toTextValueResource(fromUserName, toUserName)
    is SystemPayload.ThreadUnassigned -> R.string.sys_message_thread_unassigned.toTextValueResource(fromUserName)
    is SystemPayload.Unknown -> type.toUnsupportedMessageTitle()
}

// Reformats date and datetime field values into the bot's time zone; falls back to the raw text.
private fun formatCufValue(text: String, type: CufType, botTimeZone: BotTimeZone): TextValue2 {
    // Field types other than Date and DateTime pass through unchanged.
    return when (type) {
        is CufType.DateTime -> {
            // Expects stored values such as "03/15/24, 02:30 PM"; if parse yields null, the chain
            // ends in the raw text, otherwise the value is reformatted with the bot's offset in
            // milliseconds and gets the offset postfix.
            parse(text, "MM/dd/yy, hh:mm aa")
                ?.let { format(it, CufDateTimePattern.DateTime.pattern, botTimeZone.offsetMs()) }
                ?.let { addTimeZonePostfix(it, botTimeZone.offset) }
                ?: text.toTextValueChars()
        }
        is CufType.Date -> {
            // Date-only values such as "03/15/24" are shifted and reformatted the same way but get
            // no time-zone postfix.
            parse(text, "MM/dd/yy")
                ?.let { format(it, CufDateTimePattern.Date.pattern, botTimeZone.offsetMs()) }
                ?.toTextValueChars()
                ?: text.toTextValueChars()
        }
        else -> {
            text.toTextValueChars()
        }
    }
}

/**
 * Wraps a formatted datetime with the bot's offset label when one exists.
 */
private fun addTimeZonePostfix(text: String, postfix: String?): TextValue2 {
    // Both null and "" count as no offset, so the formatted text is shown on its own.
    return if (postfix.isNullOrEmpty()) text.toTextValueChars()
    else R.string.sys_message_cuf_datetime_title.toTextValueResource(text, postfix)
}

private fun SystemPayload.UserUnsubscribed.asText(): TextValue2.Resource {
    // Without a channel the message names only who unsubscribed; with one, the channel name is
    // added as well.
    return if (channelId == null) {
        // The actor is preferred over the flow, and a null flow becomes an empty string.
        R.string.sys_message_user_unsubscribed.toTextValueResource(actor ?: flow.orEmpty())
    } else {
        // Only the first character of the channel name is upper-cased, so a name starting with "e"
        // begins with "E" and the rest is kept as is.
        R.string.sys_message_user_unsubscribed_with_channel.toTextValueResource(
            channelId.name.replaceFirstChar { it.uppercase() },
            actor ?: flow.orEmpty()
        )
    }
}

private fun SystemPayload.SubscriberLabelsUpdated.asText(): TextValue2.Resource {
    // The branches are checked in order, so a change that both adds and removes labels is shown as
    // a single "moved" message rather than two.
    return when {
        // Removed labels come before added ones in the arguments; each list is joined with the
        // default ", " separator.
        added.isNotEmpty() && removed.isNotEmpty() ->
            R.string.sys_message_subscriber_labels_moved.toTextValueResource(userName, removed.joinToString(), added.joinToString())
        added.isNotEmpty() ->
            R.string.sys_message_subscriber_labels_added.toTextValueResource(userName, added.joinToString())
        // With both lists empty, the generic unsupported message is shown, since there is nothing
        // to list.
        removed.isNotEmpty() ->
            R.string.sys_message_subscriber_labels_removed.toTextValueResource(userName, removed.joinToString())
        else ->
            R.string.message_unsupported_no_placeholder.toTextValueResource()
    }
}
