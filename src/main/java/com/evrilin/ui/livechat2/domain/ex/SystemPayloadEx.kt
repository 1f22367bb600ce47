/*
 * Turns each SystemPayload variant shown in the live chat timeline into a TextValue. Most variants
 * become a string resource filled with the payload's own fields. Custom field values go through
 * formatCufValue, which re-renders date and date-time strings in the bot's time zone and keeps the
 * raw text when parsing fails. Two variants hand off to private overloads because their wording
 * depends on which fields are present. Because the main `when` is an expression with no else
 * branch, every new SystemPayload subtype needs its own branch here before the code compiles.
 */
package com.evrilin.ui.livechat2.domain.ex

import com.evrilin.R
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.displayTime
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.SystemPayload
import com.evrilin.domain.entity.offsetMs
import com.evrilin.ex.format
import com.evrilin.ex.parse
import com.evrilin.ui.livechat.conversation.base.domain.CufType
import com.evrilin.ui.livechat2.presentation.ex.toUnsupportedMessageTitle
import com.evrilin.ui.profile.base.domain.bo.CufDateTimePattern

/**
 * Shared by the sequence reschedule, sequence schedule and smart delay branches, and passed to
 * displayTime for their tsMs timestamps.
 */
private const val SYSTEM_PAYLOAD_DATE_FORMAT = "MMM D, YYYY hh:mm"

/**
 * botTimeZone is used only by the CufSet branch; the scheduled timestamps below are formatted by
 * displayTime without it.
 */
fun SystemPayload.asText(botTimeZone: BotTimeZone): TextValue = when (this) {
    is SystemPayload.CgtTriggerComment -> R.string.sys_message_cgt_trigger_comment.toTextValueResource(comment)
    is SystemPayload.ClickAction -> R.string.sys_message_click_action.toTextValueResource(caption)
    is SystemPayload.ClickBuy -> R.string.sys_message_click_buy.toTextValueResource(caption)
    is SystemPayload.ClickUrl -> R.string.sys_message_click_url.toTextValueResource(caption, url)
    is SystemPayload.CustomEventTriggered -> R.string.sys_message_custom_event_triggered.toTextValueResource(title)
    is SystemPayload.CufSet -> {
        // These locals shadow the payload's old and new properties, so both values are formatted
        // before the wording is chosen.
        val old = old?.let { formatCufValue(it, type, botTimeZone) }
        val new = new?.let { formatCufValue(it, type, botTimeZone) }
        // formatCufValue never returns null, so old is null only when the payload had no previous
        // value; that case reads as an addition, and a missing new value becomes an empty string.
        when (old) {
            null -> R.string.sys_message_cuf_added.toTextValueResource(caption, new ?: "")
            else -> R.string.sys_message_cuf_changed.toTextValueResource(caption, old, new ?: "")
        }
    }

    is SystemPayload.CufUnset -> R.string.sys_message_cuf_removed.toTextValueResource(caption)
    is SystemPayload.FacebookGuestChatEnded -> R.string.sys_message_fb_guest_chat_ended.toTextValueResource()
    is SystemPayload.FacebookGuestChatStarted -> R.string.sys_message_fb_guest_chat_started.toTextValueResource()
    is SystemPayload.FlowSend -> R.string.sys_message_flow_send.toTextValueResource(name)
    is SystemPayload.NotifyAdminLc -> R.string.sys_message_notify_admin.toTextValueResource(message)
    is SystemPayload.OutSms -> description.toTextValueChars()
    is SystemPayload.RuleTriggered -> R.string.sys_message_rule_triggered.toTextValueResource(name)
    is SystemPayload.SeqAdded -> R.string.sys_message_seq_added.toTextValueResource(name)
    is SystemPayload.SeqMsgRescheduled -> R.string.sys_message_seq_msg_rescheduled.toTextValueResource(name, tsMs.displayTime(SYSTEM_PAYLOAD_DATE_FORMAT))
    is SystemPayload.SeqMsgScheduled -> R.string.sys_message_seq_msg_scheduled.toTextValueResource(name, tsMs.displayTime(SYSTEM_PAYLOAD_DATE_FORMAT))
    is SystemPayload.SeqRemoved -> R.string.sys_message_seq_removed.toTextValueResource(name)
    is SystemPayload.SmartDelayScheduled -> R.string.sys_message_smart_delay_scheduled.toTextValueResource(flow, tsMs.displayTime(SYSTEM_PAYLOAD_DATE_FORMAT))
    is SystemPayload.SufEmailChanged -> {
        // A missing address on either side is shown as the unset label rather than as blank text,
        // and each side is checked on its own.
        val old = old?.toTextValueChars() ?: R.string.sys_message_label_unset.toTextValueResource()
        val new = new?.toTextValueChars() ?: R.string.sys_message_label_unset.toTextValueResource()
        R.string.sys_message_suf_email_changed.toTextValueResource(old, new)
    }

    is SystemPayload.SufPhoneChanged -> {
        // Works the same way as the email branch: a null old or new phone number becomes the unset
        // label.
        val old = old?.toTextValueChars() ?: R.string.sys_message_label_unset.toTextValueResource()
        val new = new?.toTextValueChars() ?: R.string.sys_message_label_unset.toTextValueResource()
        R.string.sys_message_suf_phone_changed.toTextValueResource(old, new)
    }

    is SystemPayload.TagAdded -> R.string.sys_message_tag_added.toTextValueResource(name)
    is SystemPayload.TagRemoved -> R.string.sys_message_tag_removed.toTextValueResource(name)
    is SystemPayload.ThreadClosed -> R.string.sys_message_thread_closed.toTextValueResource()
    is SystemPayload.ThreadOpened -> R.string.sys_message_thread_opened.toTextValueResource()
    is SystemPayload.UserSubscribed -> R.string.sys_message_user_subscribed.toTextValueResource(flow.orEmpty())
    is SystemPayload.UserUnsubscribed -> asText()
    is SystemPayload.VisitorLinked -> R.string.sys_message_visitor_linked.toTextValueResource()
    is SystemPayload.WidgetAdded -> R.string.sys_message_widget_added.toTextValueResource(title)
    is SystemPayload.ScheduledMessageNotSent -> R.string.sys_message_scheduled_message_not_sent.toTextValueResource(errorText.orEmpty())
    is SystemPayload.ThreadAssigned -> R.string.sys_message_thread_assigned.toTextValueResource(toUserName)
    is SystemPayload.ThreadReassigned -> R.string.sys_message_thread_reassigned.toTextValueResource(fromUserName, toUserName)
    is SystemPayload.ThreadUnassigned -> R.string.sys_message_thread_unassigned.toTextValueResource(fromUserName)
    // The label payloads use the same wording as the live chat list (ui/livechat SystemPayloadEx).
    is SystemPayload.SubscriberLabelsUpdated -> asText()
    is SystemPayload.SubscriberLabelAddedByCondition -> R.string.sys_message_subscriber_label_added_by_condition.toTextValueResource(name)
    is SystemPayload.SubscriberLabelRemovedByCondition -> R.string.sys_message_subscriber_label_removed_by_condition.toTextValueResource(name)
    is SystemPayload.SubscriberRemoveLabelledByAi -> R.string.sys_message_subscriber_labels_removed.toTextValueResource(userName, labelName)
    is SystemPayload.SubscriberLabelledByAi -> R.string.sys_message_ai_label_feedback_text.toTextValueResource(labelName)
    is SystemPayload.Unknown -> type.toUnsupportedMessageTitle()
}

/**
 * Both lists non-empty reads as a move (removed names first); names are joined with ", ". With
 * both lists empty the generic unsupported text is shown.
 */
private fun SystemPayload.SubscriberLabelsUpdated.asText(): TextValue.Resource = when {
    // For example, added = ["VIP"] and removed = ["Lead"] gives the moved text with "Lead" then
    // "VIP", while added = ["VIP"] alone falls through to the added-only branch.
    added.isNotEmpty() && removed.isNotEmpty() ->
        R.string.sys_message_subscriber_labels_moved.toTextValueResource(userName, removed.joinToString(), added.joinToString())
    added.isNotEmpty() -> R.string.sys_message_subscriber_labels_added.toTextValueResource(userName, added.joinToString())
    removed.isNotEmpty() -> R.string.sys_message_subscriber_labels_removed.toTextValueResource(userName, removed.joinToString())
    else -> R.string.message_unsupported_no_placeholder.toTextValueResource()
}

/**
 * Uses the actor when it is present and otherwise the flow; if both are null, the placeholder gets
 * an empty string.
 */
private fun SystemPayload.UserUnsubscribed.asText(): TextValue.Resource {
    val who = actor ?: flow.orEmpty()
    return when {
        channelId == null -> R.string.sys_message_user_unsubscribed.toTextValueResource(who)
        else -> {
            // channelId is non-null in this branch, so its constant name is used with only the
            // first character uppercased and the rest left as it is.
            val channelName = channelId.name.replaceFirstChar { it.uppercase() }
            R.string.sys_message_user_unsubscribed_with_channel.toTextValueResource(channelName, who)
        }
    }
}

/**
 * Parses the stored text with a fixed input pattern, then formats it with the CufDateTimePattern
 * target pattern shifted by the bot's offset in milliseconds. A null from parse or format falls
 * back to the unchanged text, and types other than Date and DateTime are never parsed.
 */
private fun formatCufValue(text: String, type: CufType, botTimeZone: BotTimeZone) = when (type) {
    is CufType.Date -> text.parse("MM/dd/yy")
        ?.format(CufDateTimePattern.Date.pattern, botTimeZone.offsetMs())
        ?.toTextValueChars()
        ?: text.toTextValueChars()

    is CufType.DateTime -> {
        // The input pattern expects a 12-hour time with an AM/PM marker after a comma. The
        // formatted result then gets the bot's offset label, which is a separate string from the
        // millisecond offset used for the shift.
        text.parse("MM/dd/yy, hh:mm aa")
            ?.format(CufDateTimePattern.DateTime.pattern, botTimeZone.offsetMs())
            ?.addTimeZonePostfix(botTimeZone.offset)
            ?: text.toTextValueChars()
    }

    else -> text.toTextValueChars()
}

/**
 * A null or empty label leaves the formatted time as plain characters; otherwise a resource
 * combines the time and the label.
 */
private fun String.addTimeZonePostfix(postfix: String?) = when {
    postfix.isNullOrEmpty() -> this.toTextValueChars()
    else -> R.string.sys_message_cuf_datetime_title.toTextValueResource(this, postfix)
}
