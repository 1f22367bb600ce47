/*
 * Converts one system event to and from a JSON object in which a field name identifies the event
 * kind and that field's value is the event's own body. Reading walks the object's fields. It hands
 * each recognized value to the adapter registered for that key, which is either a standalone
 * adapter object or one of the typed entries on EventTypeAdapter. Writing goes the other way and
 * chooses the adapter from the runtime class of the value. The key table in readBody and the class
 * table in writeBody have to be kept in step, because each event kind is routed by a key on one
 * side and by a class on the other.
 */
package app.json.adapters

import com.google.android.gms.internal.measurement.x3_2
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.json4.NamedJsonAdapter
import app.messaging.BooleanBase
import app.messaging.ClickAction
import app.messaging.ClickUrl
import app.messaging.ClickBuy
import app.messaging.SequenceAdded
import app.messaging.SequenceRemoved
import app.messaging.FlowSend
import app.messaging.TagAdded
import app.messaging.TagRemoved
import app.messaging.WidgetAdded
import app.messaging.UserSubscribed
import app.messaging.UserUnsubscribed
import app.messaging.CufSet
import app.messaging.CufUnset
import app.messaging.SmartDelayScheduled
import app.messaging.RuleTriggered
import app.messaging.CustomEventTriggered
import app.messaging.SequenceScheduled
import app.messaging.SequenceRescheduled
import app.messaging.PhoneChanged
import app.messaging.EmailChanged
import app.messaging.NotifyAdminLc
import app.messaging.VisitorLinked
import app.messaging.DisabledSetting
import app.messaging.DisabledChoice
import app.messaging.CommentTrigger
import app.messaging.OutSms
import app.messaging.DisabledFlag
import app.messaging.DisabledOption
import app.messaging.SchedMsgNotSent
import app.messaging.SubscriberLabelsUpdated
import app.messaging.SubscriberLabelAddedByCondition
import app.messaging.SubscriberLabelRemovedByCondition
import app.messaging.SubscriberRemoveLabelledByAi
import app.messaging.SubscriberLabelledByAi
import app.messaging.ThreadAssigned
import app.messaging.ThreadReassigned
import app.messaging.ThreadUnassigned
import app.messaging.UnknownEvent
import util.Preconditions

/**
 * Adapter for the BooleanBase event hierarchy; every branch delegates to a per-event adapter
 * instead of reading fields itself.
 */
object ActionAdapter : NamedJsonAdapter<BooleanBase> {
    /**
     * Reads an object such as {"assign": {"to_n": "x"}}: the name "assign" routes to
     * AssignAdapter.readValue, which reads the inner value and yields a ThreadAssigned with
     * toUserName "x".
     */
    override fun readBody(r: JsonReader): BooleanBase {
        // Holds the most recent event read. If the object carries two recognized keys, the later
        // one overwrites the earlier, so {"assign": …, "unassign": …} yields the ThreadUnassigned.
        var event: BooleanBase? = null
        r.beginObject()
        // An empty object runs no iterations and leaves event null.
        while (r.hasNext()) {
            // Each field name is the event's @type; its value is read by that type's adapter.
            when (val name = r.nextName()) {
                "cl_action" -> event = EventTypeAdapter.clActionType.readValue(r)
                "cl_url" -> event = ClickUrlAdapter.readValue(r)
                "cl_buy" -> event = EventTypeAdapter.clBuyType.readValue(r)
                "seq_add" -> event = EventTypeAdapter.seqAddType.readValue(r)
                "seq_rem"  -> event = EventTypeAdapter.seqRemType.readValue(r)
                "fl_send" -> event = FlowSendAdapter.readValue(r)
                "tag_add" -> event = EventTypeAdapter.tagAddType.readValue(r)
                "tag_rem" -> event = EventTypeAdapter.tagRemType.readValue(r)
                "w_add" -> event = EventTypeAdapter.wAddType.readValue(r)
                "u_sub" -> event = UnsubscribeAdapter.readValue(r)
                "u_unsub" -> event = EventTypeAdapter.uUnsubType.readValue(r)
                "cuf_set" -> event = CufSetAdapter.readValue(r)
                "cuf_unset" -> event = CufUnsetAdapter.readValue(r)
                "smart_delay_sched" -> event = SmartDelaySchedAdapter.readValue(r)
                "rule" -> event = EventTypeAdapter.ruleType.readValue(r)
                "cust_evt" -> event = EventTypeAdapter.custEvtType.readValue(r)
                "seq_msg_sched" -> event = SeqMsgSchedAdapter.readValue(r)
                "seq_msg_resched" -> event = SeqMsgReschedAdapter.readValue(r)
                "suf_phone_chg" -> event = SufPhoneChgAdapter.readValue(r)
                "suf_email_chg" -> event = SufEmailChgAdapter.readValue(r)
                "notify_admin_lc" -> event = EventTypeAdapter.notifyAdminLcType.readValue(r)
                "visitor_lnk" -> event = EventTypeAdapter.visitorLnkType.readValue(r)
                "fb_guest_start" -> event = EventTypeAdapter.fbGuestStartType.readValue(r)
                "fb_guest_end" -> event = EventTypeAdapter.fbGuestEndType.readValue(r)
                "cgt_cmnt" -> event = CommentAdapter.readValue(r)
                "out_sms" -> event = EventTypeAdapter.outSmsType.readValue(r)
                "thrd_clsd" -> event = EventTypeAdapter.thrdClsdType.readValue(r)
                "thrd_opnd" -> event = EventTypeAdapter.thrdOpndType.readValue(r)
                "sch_msg_not_sent" -> event = ScheduleErrorAdapter.readValue(r)
                "subscriber_labels_updated" -> event = SubscriberLabelsUpdatedAdapter.readValue(r)
                "subscriber_label_added_by_condition" -> event = EventTypeAdapter.subscriberLabelAddedType.readValue(r)
                "subscriber_label_removed_by_condition" -> event = EventTypeAdapter.subscriberLabelRemovedType.readValue(r)
                "subscriber_remove_labelled_by_ai" -> event = SubscriberRemoveLabelledByAiAdapter.readValue(r)
                "subscriber_labelled_by_ai" -> event = SubscriberLabelledByAiAdapter.readValue(r)
                "assign" -> event = AssignAdapter.readValue(r)
                "reassign" -> event = ReassignAdapter.readValue(r)
                "unassign" -> event = UnassignAdapter.readValue(r)
                "ukwn" -> event = EventTypeAdapter.ukwnType.readValue(r)
                else -> x3_2.y("Unsupported @type $name")
            }
        }

        // The object is closed before the null check, so the whole body has been consumed by the
        // time the missing-event case is handled.
        r.endObject()
        // Reached when no branch set an event, as with {}. The return below relies on this call
        // not completing normally, because event is declared nullable.
        if (event == null) Preconditions.fail("Required value was null.")
        return event
    }

    /**
     * Writes the value by picking the adapter from its runtime class. The pairs mirror readBody;
     * for example, a DisabledSetting is written with the fbGuestStartType entry that readBody uses
     * for "fb_guest_start".
     */
    override fun writeBody(w: JsonWriter, value: BooleanBase) {
        // Cases are tested from top to bottom and the first matching is-check wins, so a subclass
        // must come before any parent class it extends. There is no else branch, so a value whose
        // class matches no case writes nothing here.
        when (value) {
            is ClickAction -> EventTypeAdapter.clActionType.write(w, value)
            is ClickUrl -> ClickUrlAdapter.write(w, value)
            is ClickBuy -> EventTypeAdapter.clBuyType.write(w, value)
            is SequenceAdded -> EventTypeAdapter.seqAddType.write(w, value)
            is SequenceRemoved -> EventTypeAdapter.seqRemType.write(w, value)
            is FlowSend -> FlowSendAdapter.write(w, value)
            is TagAdded -> EventTypeAdapter.tagAddType.write(w, value)
            is TagRemoved -> EventTypeAdapter.tagRemType.write(w, value)
            is WidgetAdded -> EventTypeAdapter.wAddType.write(w, value)
            is UserSubscribed -> UnsubscribeAdapter.write(w, value)
            is UserUnsubscribed -> EventTypeAdapter.uUnsubType.write(w, value)
            is CufSet -> CufSetAdapter.write(w, value)
            is CufUnset -> CufUnsetAdapter.write(w, value)
            is SmartDelayScheduled -> SmartDelaySchedAdapter.write(w, value)
            is RuleTriggered -> EventTypeAdapter.ruleType.write(w, value)
            is CustomEventTriggered -> EventTypeAdapter.custEvtType.write(w, value)
            is SequenceScheduled -> SeqMsgSchedAdapter.write(w, value)
            is SequenceRescheduled -> SeqMsgReschedAdapter.write(w, value)
            is PhoneChanged -> SufPhoneChgAdapter.write(w, value)
            is EmailChanged -> SufEmailChgAdapter.write(w, value)
            is NotifyAdminLc -> EventTypeAdapter.notifyAdminLcType.write(w, value)
            is VisitorLinked -> EventTypeAdapter.visitorLnkType.write(w, value)
            is DisabledSetting -> EventTypeAdapter.fbGuestStartType.write(w, value)
            is DisabledChoice -> EventTypeAdapter.fbGuestEndType.write(w, value)
            is CommentTrigger -> CommentAdapter.write(w, value)
            is OutSms -> EventTypeAdapter.outSmsType.write(w, value)
            is DisabledFlag -> EventTypeAdapter.thrdClsdType.write(w, value)
            is DisabledOption -> EventTypeAdapter.thrdOpndType.write(w, value)
            is SchedMsgNotSent -> ScheduleErrorAdapter.write(w, value)
            is SubscriberLabelsUpdated -> SubscriberLabelsUpdatedAdapter.write(w, value)
            is SubscriberLabelAddedByCondition -> EventTypeAdapter.subscriberLabelAddedType.write(w, value)
            is SubscriberLabelRemovedByCondition -> EventTypeAdapter.subscriberLabelRemovedType.write(w, value)
            is SubscriberRemoveLabelledByAi -> SubscriberRemoveLabelledByAiAdapter.write(w, value)
            is ThreadAssigned -> AssignAdapter.write(w, value)
            is ThreadReassigned -> ReassignAdapter.write(w, value)
            is ThreadUnassigned -> UnassignAdapter.write(w, value)
            is SubscriberLabelledByAi -> SubscriberLabelledByAiAdapter.write(w, value)
            is UnknownEvent -> EventTypeAdapter.ukwnType.write(w, value)
        }
    }

    /**
     * Returns "sys"; the per-event adapters report the same keys that readBody switches on, such
     * as "assign" and "u_sub".
     */
    override val name: String
        get() = "sys"
}
