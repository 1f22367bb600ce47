/*
 * Converts SystemPayload values to and from JSON by handing each kind to its own sub-adapter.
 * Reading expects an object whose key is one sub-adapter's name and whose value that sub-adapter
 * parses. Writing picks the sub-adapter from the runtime class of the value. Each sub-adapter's
 * name string therefore acts as the type tag in the JSON, so renaming one makes existing JSON for
 * that kind fail with the unsupported-type error.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload as SP
import com.evrilin.domain.entity.SystemPayload.*
import com.evrilin.kotlin.ex.throwArgumentEx
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object SystemPayloadAdapter : Adapter<SP> {

    /**
     * Tag for this adapter, in the same short form as the sub-adapter names matched in doRead.
     */
    override val name = "sys"

    /**
     * Expects a single-key object such as {"tag_add": {"n": "vip"}}: the key "tag_add" equals
     * TagAddedAdapter.name, so the nested object is read by TagAddedAdapter, which yields
     * TagAdded("vip").
     */
    override fun JsonReader.doRead(): SP {
        // Stays null until a key is matched; if the object carries several keys, each match
        // overwrites it, so the last recognised key decides the result.
        var result: SP? = null
        beginObject()
        while (hasNext()) {
            // The field name selects the adapter for the nested payload
            val type = nextName()
            // Keys are compared by string equality with each sub-adapter's name, in order. A key
            // that matches none of them, including the "ukwn" tag of SystemUnknownAdapter, reaches
            // throwArgumentEx, so a new payload kind needs a branch here as well as in doWrite.
            result = when (type) {
                ClickActionAdapter.name -> ClickActionAdapter.read(this)
                ClickUrlAdapter.name -> ClickUrlAdapter.read(this)
                ClickBuyAdapter.name -> ClickBuyAdapter.read(this)
                SeqAddedAdapter.name -> SeqAddedAdapter.read(this)
                SeqRemovedAdapter.name -> SeqRemovedAdapter.read(this)
                FlowSendAdapter.name -> FlowSendAdapter.read(this)
                TagAddedAdapter.name -> TagAddedAdapter.read(this)
                TagRemovedAdapter.name -> TagRemovedAdapter.read(this)
                WidgetAddedAdapter.name -> WidgetAddedAdapter.read(this)
                UserSubscribedAdapter.name -> UserSubscribedAdapter.read(this)
                UserUnsubscribedAdapter.name -> UserUnsubscribedAdapter.read(this)
                CufSetAdapter.name -> CufSetAdapter.read(this)
                CufUnsetAdapter.name -> CufUnsetAdapter.read(this)
                SmartDelayScheduledAdapter.name -> SmartDelayScheduledAdapter.read(this)
                RuleTriggeredAdapter.name -> RuleTriggeredAdapter.read(this)
                CustomEventTriggeredAdapter.name -> CustomEventTriggeredAdapter.read(this)
                SeqMsgScheduledAdapter.name -> SeqMsgScheduledAdapter.read(this)
                SeqMsgRescheduledAdapter.name -> SeqMsgRescheduledAdapter.read(this)
                SufPhoneChangedAdapter.name -> SufPhoneChangedAdapter.read(this)
                SufEmailChangedAdapter.name -> SufEmailChangedAdapter.read(this)
                NotifyAdminLcAdapter.name -> NotifyAdminLcAdapter.read(this)
                VisitorLinkedAdapter.name -> VisitorLinkedAdapter.read(this)
                FacebookGuestChatStartedAdapter.name -> FacebookGuestChatStartedAdapter.read(this)
                FacebookGuestChatEndedAdapter.name -> FacebookGuestChatEndedAdapter.read(this)
                CgtTriggerCommentAdapter.name -> CgtTriggerCommentAdapter.read(this)
                OutSmsAdapter.name -> OutSmsAdapter.read(this)
                ThreadClosedAdapter.name -> ThreadClosedAdapter.read(this)
                ThreadOpenedAdapter.name -> ThreadOpenedAdapter.read(this)
                ScheduledMessageNotSentAdapter.name -> ScheduledMessageNotSentAdapter.read(this)
                SubscriberLabelUpdatedAdapter.name -> SubscriberLabelUpdatedAdapter.read(this)
                SubscriberLabelAddedByConditionAdapter.name -> SubscriberLabelAddedByConditionAdapter.read(this)
                SubscriberLabelRemovedByConditionAdapter.name -> SubscriberLabelRemovedByConditionAdapter.read(this)
                SubscriberRemoveLabelledByAiAdapter.name -> SubscriberRemoveLabelledByAiAdapter.read(this)
                SubscriberLabelledByAiAdapter.name -> SubscriberLabelledByAiAdapter.read(this)
                ThreadAssignedAdapter.name -> ThreadAssignedAdapter.read(this)
                ThreadReassignedAdapter.name -> ThreadReassignedAdapter.read(this)
                ThreadUnassignedAdapter.name -> ThreadUnassignedAdapter.read(this)
                SystemUnknownAdapter.name -> SystemUnknownAdapter.read(this)
                else -> throwArgumentEx("Unsupported @type $type")
            }
        }
        endObject()
        // An empty object {} leaves result null, and requireNotNull then throws
        // IllegalArgumentException instead of returning a default.
        return requireNotNull(result)
    }

    /**
     * Chooses the sub-adapter by testing the value's runtime type against each SystemPayload
     * subclass in order. This method emits no key of its own around the sub-adapter's output.
     */
    override fun JsonWriter.doWrite(value: SP) {
        // SubscriberLabelsUpdated is written by SubscriberLabelUpdatedAdapter, the same adapter
        // whose name doRead matches for that kind, so both directions agree on its tag.
        when (value) {
            is ClickAction -> ClickActionAdapter.write(this, value)
            is ClickUrl -> ClickUrlAdapter.write(this, value)
            is ClickBuy -> ClickBuyAdapter.write(this, value)
            is SeqAdded -> SeqAddedAdapter.write(this, value)
            is SeqRemoved -> SeqRemovedAdapter.write(this, value)
            is FlowSend -> FlowSendAdapter.write(this, value)
            is TagAdded -> TagAddedAdapter.write(this, value)
            is TagRemoved -> TagRemovedAdapter.write(this, value)
            is WidgetAdded -> WidgetAddedAdapter.write(this, value)
            is UserSubscribed -> UserSubscribedAdapter.write(this, value)
            is UserUnsubscribed -> UserUnsubscribedAdapter.write(this, value)
            is CufSet -> CufSetAdapter.write(this, value)
            is CufUnset -> CufUnsetAdapter.write(this, value)
            is SmartDelayScheduled -> SmartDelayScheduledAdapter.write(this, value)
            is RuleTriggered -> RuleTriggeredAdapter.write(this, value)
            is CustomEventTriggered -> CustomEventTriggeredAdapter.write(this, value)
            is SeqMsgScheduled -> SeqMsgScheduledAdapter.write(this, value)
            is SeqMsgRescheduled -> SeqMsgRescheduledAdapter.write(this, value)
            is SufPhoneChanged -> SufPhoneChangedAdapter.write(this, value)
            is SufEmailChanged -> SufEmailChangedAdapter.write(this, value)
            is NotifyAdminLc -> NotifyAdminLcAdapter.write(this, value)
            is VisitorLinked -> VisitorLinkedAdapter.write(this, value)
            is FacebookGuestChatStarted -> FacebookGuestChatStartedAdapter.write(this, value)
            is FacebookGuestChatEnded -> FacebookGuestChatEndedAdapter.write(this, value)
            is CgtTriggerComment -> CgtTriggerCommentAdapter.write(this, value)
            is OutSms -> OutSmsAdapter.write(this, value)
            is ThreadClosed -> ThreadClosedAdapter.write(this, value)
            is ThreadOpened -> ThreadOpenedAdapter.write(this, value)
            is ScheduledMessageNotSent -> ScheduledMessageNotSentAdapter.write(this, value)
            is SubscriberLabelsUpdated -> SubscriberLabelUpdatedAdapter.write(this, value)
            is SubscriberLabelAddedByCondition -> SubscriberLabelAddedByConditionAdapter.write(this, value)
            is SubscriberLabelRemovedByCondition -> SubscriberLabelRemovedByConditionAdapter.write(this, value)
            is SubscriberRemoveLabelledByAi -> SubscriberRemoveLabelledByAiAdapter.write(this, value)
            is ThreadAssigned -> ThreadAssignedAdapter.write(this, value)
            is ThreadReassigned -> ThreadReassignedAdapter.write(this, value)
            is ThreadUnassigned -> ThreadUnassignedAdapter.write(this, value)
            is SubscriberLabelledByAi -> SubscriberLabelledByAiAdapter.write(this, value)
            is Unknown -> SystemUnknownAdapter.write(this, value)
        }
    }
}
