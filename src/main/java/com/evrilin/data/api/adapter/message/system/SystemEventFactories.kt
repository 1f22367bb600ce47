/*
 * Forwards the argument names used by the system-event readers to the app.messaging system-event
 * constructors, renaming only, with no checks or defaults. A null or blank value therefore reaches
 * the event as it is. The first group follows SystemModelJsonReader's names and the second the
 * per-event readers'. Most functions in the second group build the same class as one in the first,
 * for example SeqAdded and SequenceAdded, or SufPhoneChanged and PhoneChanged. Timestamps are Long
 * values handed on into tsMs without any conversion.
 */
package com.evrilin.data.api.adapter.message.system

import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.livechat.conversation.base.domain.CufType

// SystemModelJsonReader and the per-event readers of this package build the app.messaging system events with
// their own argument names (sequenceName, tagName, operatorNameTo, ...); these hand them on to the events'
// constructors. They live in the readers' package because a function can't share package and parameter types
// with the class of the same name.

fun ClickUrl(caption: String, realUrl: String) = app.messaging.ClickUrl(caption, realUrl)

/**
 * The sequence name becomes the event's name, with no trimming or empty check.
 */
fun SequenceAdded(sequenceName: String) = app.messaging.SequenceAdded(name = sequenceName)

fun SequenceRemoved(sequenceName: String) = app.messaging.SequenceRemoved(name = sequenceName)

/**
 * scheduledTimestamp goes into tsMs exactly as received.
 */
fun SequenceScheduled(sequenceName: String, scheduledTimestamp: Long) =
    app.messaging.SequenceScheduled(name = sequenceName, tsMs = scheduledTimestamp)

fun SequenceRescheduled(sequenceName: String, scheduledTimestamp: Long) =
    app.messaging.SequenceRescheduled(name = sequenceName, tsMs = scheduledTimestamp)

/**
 * flowId is stored as clientId and may be null.
 */
fun FlowSend(flowName: String, flowId: String?) = app.messaging.FlowSend(name = flowName, clientId = flowId)

fun SmartDelayScheduled(flowName: String, scheduledTimestamp: Long) =
    app.messaging.SmartDelayScheduled(flow = flowName, tsMs = scheduledTimestamp)

/**
 * The tag name is passed positionally, as the constructor's first argument.
 */
fun TagAdded(tagName: String) = app.messaging.TagAdded(tagName)

fun TagRemoved(tagName: String) = app.messaging.TagRemoved(tagName)

fun WidgetAdded(name: String) = app.messaging.WidgetAdded(title = name)

/**
 * The arguments are passed positionally: name first, then flowName. Both are String?, so swapping
 * them at a call site would still compile.
 */
fun UserSubscribed(name: String?, flowName: String?) = app.messaging.UserSubscribed(name, flowName)

/**
 * channelId may be null and is passed on as null.
 */
fun UserUnsubscribed(actorName: String?, flowName: String?, channelId: ChannelId?) =
    app.messaging.UserUnsubscribed(actor = actorName, flow = flowName, channelId = channelId)

/**
 * CufSet is the only event here that takes a CufType; CufUnset below has no field type. The four
 * arguments are passed positionally in this order.
 */
fun CufSet(fieldName: String, oldValue: String?, newValue: String?, fieldType: CufType) =
    app.messaging.CufSet(fieldName, oldValue, newValue, fieldType)

fun CufUnset(fieldName: String, oldValue: String?, newValue: String?) = app.messaging.CufUnset(fieldName, oldValue, newValue)

/**
 * fieldName is handed on as the event's caption.
 */
fun PhoneChanged(fieldName: String, oldValue: String?, newValue: String?) =
    app.messaging.PhoneChanged(caption = fieldName, old = oldValue, new = newValue)

fun EmailChanged(caption: String, oldValue: String?, newValue: String?) =
    app.messaging.EmailChanged(caption = caption, old = oldValue, new = newValue)

fun RuleTriggered(ruleName: String) = app.messaging.RuleTriggered(name = ruleName)

fun CustomEventTriggered(name: String) = app.messaging.CustomEventTriggered(title = name)

fun CommentTrigger(caption: String, url: String?) = app.messaging.CommentTrigger(comment = caption, url = url)

/**
 * operatorNameTo is stored as toUserName.
 */
fun ThreadAssigned(operatorNameTo: String) = app.messaging.ThreadAssigned(toUserName = operatorNameTo)

/**
 * The arguments are passed positionally: from first, then to. Both are String, so a swap would
 * compile unnoticed.
 */
fun ThreadReassigned(operatorNameFrom: String, operatorNameTo: String) =
    app.messaging.ThreadReassigned(operatorNameFrom, operatorNameTo)

fun ThreadUnassigned(operatorNameFrom: String) = app.messaging.ThreadUnassigned(operatorNameFrom)

/**
 * visitorId becomes the event's subscriberId.
 */
fun VisitorLinked(visitorId: String) = app.messaging.VisitorLinked(subscriberId = visitorId)

/**
 * The added and removed label lists are handed over as given.
 */
fun SubscriberLabelsUpdated(username: String, addedLabels: List<String>, removedLabels: List<String>) =
    app.messaging.SubscriberLabelsUpdated(userName = username, added = addedLabels, removed = removedLabels)

fun SubscriberLabelAddedByCondition(labelName: String) = app.messaging.SubscriberLabelAddedByCondition(name = labelName)

fun SubscriberLabelRemovedByCondition(labelName: String) = app.messaging.SubscriberLabelRemovedByCondition(name = labelName)

/**
 * originalType, which may be null, becomes the event's type.
 */
fun UnknownEvent(originalType: String?) = app.messaging.UnknownEvent(type = originalType)

// The per-event readers' names.

fun CgtTriggerComment(description: String, url: String?) = app.messaging.CommentTrigger(comment = description, url = url)

/**
 * This is the one function in the second group whose type has no builder in the first group; the
 * error text may be null.
 */
fun ScheduledMessageNotSent(error: String?) = app.messaging.SchedMsgNotSent(errorText = error)

fun SeqAdded(title: String) = app.messaging.SequenceAdded(name = title)

fun SeqMsgScheduled(sequenceName: String, tsScheduled: Long) = app.messaging.SequenceScheduled(name = sequenceName, tsMs = tsScheduled)

fun SeqMsgRescheduled(sequenceName: String, tsScheduled: Long) =
    app.messaging.SequenceRescheduled(name = sequenceName, tsMs = tsScheduled)

/**
 * Builds the same event as SubscriberLabelsUpdated above, under the per-event reader's name.
 */
fun SubscriberLabelUpdated(userName: String, addedLabels: List<String>, removedLabels: List<String>) =
    app.messaging.SubscriberLabelsUpdated(userName = userName, added = addedLabels, removed = removedLabels)

fun SufEmailChanged(fieldCaption: String, oldEmail: String?, newEmail: String?) =
    app.messaging.EmailChanged(caption = fieldCaption, old = oldEmail, new = newEmail)

fun SufPhoneChanged(fieldCaption: String, oldPhone: String?, newPhone: String?) =
    app.messaging.PhoneChanged(caption = fieldCaption, old = oldPhone, new = newPhone)

/**
 * userId fills the same first positional slot that UserSubscribed above fills with a name.
 */
fun UserSubscribedEvent(userId: String?, flowName: String?) = app.messaging.UserSubscribed(userId, flowName)

fun UserUnsubscribedEvent(actorName: String?, flowName: String?, channelId: ChannelId?) =
    app.messaging.UserUnsubscribed(actor = actorName, flow = flowName, channelId = channelId)
