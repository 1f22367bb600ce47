/*
 * Turns one system-event payload from a Moshi JSON stream into a MessageModelDto.System that wraps
 * a domain event. The raw JSON value is read and tagged with the given type under "_type", and the
 * supplied adapter then builds a SystemMessageModelDto subtype from it. A when over that subtype
 * copies and renames DTO fields into the matching app.messaging or systemevent class. If the
 * payload is not a JSON object, the adapter only sees the type tag. If the adapter throws, the
 * error is logged, and the result, like the Unknown subtype, becomes an UnknownEvent that keeps
 * the type string.
 */
package com.evrilin.data.api.adapter.message.system

import aifeedback.AiFeedbackStatus
import com.evrilin.data.api.dto.MessageModelDto
import com.evrilin.data.api.dto.message.payload.SystemMessageModelDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.livechat.conversation.base.domain.fromValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import logging.LogForest
import app.messaging.ClickAction
import app.messaging.ClickBuy
import app.messaging.ClickUrl
import app.messaging.CommentTrigger
import app.messaging.CufSet
import app.messaging.CufUnset
import app.messaging.CustomEventTriggered
import app.messaging.EmailChanged
import systemevent.FacebookGuestChatEnded
import systemevent.FacebookGuestChatStarted
import app.messaging.FlowSend
import app.messaging.NotifyAdminLc
import app.messaging.OutSms
import app.messaging.PhoneChanged
import app.messaging.RuleTriggered
import app.messaging.SchedMsgNotSent
import app.messaging.SequenceAdded
import app.messaging.SequenceRemoved
import app.messaging.SequenceRescheduled
import app.messaging.SequenceScheduled
import app.messaging.SmartDelayScheduled
import app.messaging.SubscriberLabelAddedByCondition
import app.messaging.SubscriberLabelRemovedByCondition
import app.messaging.SubscriberLabelledByAi
import app.messaging.SubscriberLabelsUpdated
import app.messaging.SubscriberRemoveLabelledByAi
import app.messaging.TagAdded
import app.messaging.TagRemoved
import app.messaging.ThreadAssigned
import systemevent.ThreadClosed
import systemevent.ThreadOpened
import app.messaging.ThreadReassigned
import app.messaging.ThreadUnassigned
import app.messaging.UnknownEvent
import app.messaging.UserSubscribed
import app.messaging.UserUnsubscribed
import app.messaging.VisitorLinked
import app.messaging.WidgetAdded

/**
 * A stateless object with no fields, so read shares no data between calls.
 */
object SystemModelJsonReader {

    /**
     * The reader must sit at the start of the payload value, and the call moves the reader past
     * it. Only the adapter conversion is wrapped in runCatching, so an error thrown by
     * readJsonValue itself reaches the caller. Otherwise the result is never null: every path ends
     * in a mapped event or an UnknownEvent.
     */
    fun read(
        reader: JsonReader,
        type: String,
        adapter: JsonAdapter<SystemMessageModelDto>,
    ): MessageModelDto.System {
        // A payload that is not an object (an array, string, number or JSON null) becomes an empty
        // map, so the adapter gets only the "_type" entry. The map is copied into a mutable one
        // before put, and put replaces any "_type" already in the payload. For example,
        // {"name":"VIP"} read with type T becomes {"name":"VIP","_type":T}.
        val event = (reader.readJsonValue()
            .let { it as? Map<*, *> } ?: emptyMap<String, Any>())
            .toMutableMap().apply { put("_type", type) }
            .let { map ->
                runCatching { adapter.fromJsonValue(map) }
                    .onFailure { LogForest.i(it, "SystemMessageModelDto: failed to parse type [$type]") }
                    .getOrNull()
            }
            ?.let { model ->
                when (model) {
                    is SystemMessageModelDto.ClickAction -> {
                        // The caption is passed through unchanged, null included if the DTO allows
                        // it.
                        ClickAction(caption = model.caption)
                    }

                    is SystemMessageModelDto.ClickUrl -> {
                        // A missing caption becomes the literal "...", so ClickUrl always gets a
                        // non-null caption, while the DTO's url field is passed on as realUrl.
                        val caption = model.caption ?: "..."
                        ClickUrl(
                            caption = caption,
                            realUrl = model.url,
                        )
                    }

                    is SystemMessageModelDto.ClickBuy -> {
                        ClickBuy(caption = model.caption)
                    }

                    is SystemMessageModelDto.SeqAdded -> {
                        // Sequence events copy only the sequence name, taken from the DTO's name
                        // field.
                        SequenceAdded(sequenceName = model.name)
                    }

                    is SystemMessageModelDto.SeqRemoved -> {
                        SequenceRemoved(sequenceName = model.name)
                    }

                    is SystemMessageModelDto.SeqMsgScheduled -> {
                        // tsScheduled is multiplied by 1000 before it is stored, so 1700000000
                        // becomes 1700000000000.
                        SequenceScheduled(
                            sequenceName = model.name,
                            scheduledTimestamp = model.tsScheduled * 1000,
                        )
                    }

                    is SystemMessageModelDto.SeqMsgRescheduled -> {
                        // The same ×1000 scaling as the scheduled case is applied to the
                        // rescheduled timestamp.
                        SequenceRescheduled(
                            sequenceName = model.name,
                            scheduledTimestamp = model.tsScheduled * 1000,
                        )
                    }

                    is SystemMessageModelDto.FlowSend -> {
                        // The flow id is taken from the DTO's clientId field, not from a field
                        // named id.
                        FlowSend(
                            flowName = model.name,
                            flowId = model.clientId,
                        )
                    }

                    is SystemMessageModelDto.SmartDelayScheduled -> {
                        // Here the flow name comes from flowName, not name, and the timestamp is
                        // scaled by 1000 like the sequence cases.
                        SmartDelayScheduled(
                            flowName = model.flowName,
                            scheduledTimestamp = model.tsScheduled * 1000,
                        )
                    }

                    is SystemMessageModelDto.TagAdded -> {
                        // Tag events copy only the tag name.
                        TagAdded(tagName = model.name)
                    }

                    is SystemMessageModelDto.TagRemoved -> {
                        TagRemoved(tagName = model.name)
                    }

                    is SystemMessageModelDto.WidgetAdded -> {
                        // The widget's displayed name is taken from the DTO's title.
                        WidgetAdded(name = model.title)
                    }

                    is SystemMessageModelDto.UserSubscribed -> {
                        // Both values come from the optional context, so both are null when
                        // context is absent; name is filled from context.chns.
                        UserSubscribed(
                            name = model.context?.chns,
                            flowName = model.context?.flowName,
                        )
                    }

                    is SystemMessageModelDto.UserUnsubscribed -> {
                        // The channel is not read from the DTO; it comes from the outer type
                        // string. For example, "user_tg_unsubscribed" gives ChannelId.Telegram,
                        // and any string not listed gives a null channelId.
                        UserUnsubscribed(
                            actorName = model.actor?.name,
                            flowName = model.context?.flowName,
                            channelId = when (type) {
                                "user_wa_unsubscribed" -> ChannelId.Whatsapp
                                "user_tg_unsubscribed" -> ChannelId.Telegram
                                "user_ig_unsubscribed" -> ChannelId.Instagram
                                "user_sms_unsubscribed" -> ChannelId.Sms
                                "user_fb_unsubscribed" -> ChannelId.Facebook
                                else -> null
                            }
                        )
                    }

                    is SystemMessageModelDto.CufSet -> {
                        // Only CufSet converts fieldType, through the imported fromValue; CufUnset
                        // below carries no field type.
                        CufSet(
                            fieldName = model.caption,
                            oldValue = model.oldValue,
                            newValue = model.newValue,
                            fieldType = fromValue(model.fieldType),
                        )
                    }

                    is SystemMessageModelDto.CufUnset -> {
                        CufUnset(
                            fieldName = model.caption,
                            oldValue = model.oldValue,
                            newValue = model.newValue,
                        )
                    }

                    is SystemMessageModelDto.SufPhoneChanged -> {
                        // PhoneChanged gets the caption as fieldName, while EmailChanged below
                        // keeps it under caption.
                        PhoneChanged(
                            fieldName = model.caption,
                            oldValue = model.oldValue,
                            newValue = model.newValue,
                        )
                    }

                    is SystemMessageModelDto.SufEmailChanged -> {
                        EmailChanged(
                            caption = model.caption,
                            oldValue = model.oldValue,
                            newValue = model.newValue,
                        )
                    }

                    is SystemMessageModelDto.RuleTriggered -> {
                        // The rule name is taken from the DTO's name field.
                        RuleTriggered(ruleName = model.name)
                    }

                    is SystemMessageModelDto.CustomEventTriggered -> {
                        // The custom event name is taken from the DTO's title.
                        CustomEventTriggered(name = model.title)
                    }

                    is SystemMessageModelDto.CgtTriggerComment -> {
                        // The comment trigger's description is passed on as its caption, next to
                        // its url.
                        CommentTrigger(
                            caption = model.description,
                            url = model.url,
                        )
                    }

                    is SystemMessageModelDto.ThreadClosed -> {
                        // ThreadClosed and ThreadOpened are used as objects, so no payload fields
                        // are read for them.
                        ThreadClosed
                    }

                    is SystemMessageModelDto.ThreadOpened -> {
                        ThreadOpened
                    }

                    is SystemMessageModelDto.ThreadAssigned -> {
                        // Assignment events carry only operator names: the target for assign, both
                        // names for reassign, and the previous one for unassign.
                        ThreadAssigned(operatorNameTo = model.toUserName)
                    }

                    is SystemMessageModelDto.ThreadReassigned -> {
                        ThreadReassigned(
                            operatorNameFrom = model.fromUserName,
                            operatorNameTo = model.toUserName,
                        )
                    }

                    is SystemMessageModelDto.ThreadUnassigned -> {
                        ThreadUnassigned(operatorNameFrom = model.fromUserName)
                    }

                    is SystemMessageModelDto.NotifyAdminLc -> {
                        // The admin notification text is copied as is from message.
                        NotifyAdminLc(message = model.message)
                    }

                    is SystemMessageModelDto.VisitorLinked -> {
                        // The DTO's subscriberId is passed on as visitorId.
                        VisitorLinked(visitorId = model.subscriberId)
                    }

                    is SystemMessageModelDto.FacebookGuestChatStarted -> {
                        // The Facebook guest chat start and end events carry no data and map to
                        // objects from systemevent.
                        FacebookGuestChatStarted
                    }

                    is SystemMessageModelDto.FacebookGuestChatEnded -> {
                        FacebookGuestChatEnded
                    }

                    is SystemMessageModelDto.OutSms -> {
                        // Outgoing SMS events keep only their description text.
                        OutSms(description = model.description)
                    }

                    is SystemMessageModelDto.ScheduledMessageNotSent -> {
                        // ScheduledMessageNotSent maps to SchedMsgNotSent and keeps only the error
                        // text.
                        SchedMsgNotSent(errorText = model.errorText)
                    }

                    is SystemMessageModelDto.SubscriberLabelsUpdated -> {
                        // Only label names are kept, and a missing list becomes empty. For
                        // example, addedLabels [{name:"A"},{name:"B"}] with null removedLabels
                        // gives ["A","B"] and [].
                        SubscriberLabelsUpdated(
                            username = model.userName,
                            addedLabels = model.addedLabels?.map { it.name } ?: emptyList(),
                            removedLabels = model.removedLabels?.map { it.name } ?: emptyList(),
                        )
                    }

                    is SystemMessageModelDto.SubscriberLabelAddedByCondition -> {
                        // Labels added or removed by condition carry only the label name, taken
                        // from name.
                        SubscriberLabelAddedByCondition(
                            labelName = model.name
                        )
                    }

                    is SystemMessageModelDto.SubscriberLabelRemovedByCondition -> {
                        SubscriberLabelRemovedByCondition(
                            labelName = model.name
                        )
                    }

                    is SystemMessageModelDto.SubscriberLabelledByAi -> {
                        // A null feedbackStatus stays null, and the four known strings map to
                        // their enum values. The match is exact, so any other value, such as
                        // "Good", falls back to UNKNOWN, the same as "unknown".
                        SubscriberLabelledByAi(
                            labelId = model.labelId,
                            labelName = model.labelName,
                            feedbackStatus = when (model.feedbackStatus) {
                                null -> null
                                "good" -> AiFeedbackStatus.GOOD
                                "bad" -> AiFeedbackStatus.BAD
                                "bad_reverted" -> AiFeedbackStatus.BAD_REVERTED
                                "unknown" -> AiFeedbackStatus.UNKNOWN
                                else -> AiFeedbackStatus.UNKNOWN
                            },
                        )
                    }

                    is SystemMessageModelDto.SubscriberRemoveLabelledByAi -> {
                        // The feedbackStatus mapping here matches the one above; a change to
                        // either leaves the two AI label events inconsistent unless both are
                        // edited.
                        SubscriberRemoveLabelledByAi(
                            labelId = model.labelId,
                            labelName = model.labelName,
                            userId = model.userId,
                            userName = model.userName,
                            feedbackMessageId = model.feedbackMessageId,
                            feedbackStatus = when (model.feedbackStatus) {
                                null -> null
                                "good" -> AiFeedbackStatus.GOOD
                                "bad" -> AiFeedbackStatus.BAD
                                "bad_reverted" -> AiFeedbackStatus.BAD_REVERTED
                                "unknown" -> AiFeedbackStatus.UNKNOWN
                                else -> AiFeedbackStatus.UNKNOWN
                            },
                        )
                    }

                    is SystemMessageModelDto.Unknown -> {
                        // An Unknown subtype gives the same result as a failed parse: an
                        // UnknownEvent that keeps the raw type string.
                        UnknownEvent(originalType = type)
                    }
                }
            }
            // Payloads that fail to parse are kept as unknown events
            ?: UnknownEvent(originalType = type)

        // By this point event is never null, because the elvis fallback above covers both a failed
        // parse and a null adapter result.
        return MessageModelDto.System(event)
    }
}
