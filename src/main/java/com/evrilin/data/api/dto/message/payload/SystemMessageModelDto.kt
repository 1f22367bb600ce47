/*
 * Describes the JSON payloads of system messages as one sealed hierarchy that Moshi decodes
 * through a moshix-sealed adapter. The adapter reads the "_type" string of each payload object,
 * picks the subclass whose TypeLabel matches it, and passes the remaining fields to that
 * subclass's adapter, which maps them by their Json names. Labels that match no subclass decode to
 * the Unknown object. Within a subclass, a non-null property must be present and non-null in the
 * JSON, while a nullable one may be missing or null.
 */
package com.evrilin.data.api.dto.message.payload

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dev.zacsweers.moshix.sealed.annotations.DefaultObject
import dev.zacsweers.moshix.sealed.annotations.TypeLabel

/**
 * The text after "sealed:" names the discriminator field. It is written out here rather than taken
 * from DiscriminatorKey, so the two values must be changed together.
 */
@JsonClass(generateAdapter = true, generator = "sealed:_type")
sealed class SystemMessageModelDto {

    /**
     * description is required, so a payload with this label but no description raises a decoding
     * error. It does not fall back to Unknown, because Unknown is chosen by label alone.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("cgt_trigger_comment")
    data class CgtTriggerComment(
        @Json(name = "description") val description: String,
        @Json(name = "url") val url: String?
    ) : SystemMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("click_action")
    data class ClickAction(
        @Json(name = "caption") val caption: String
    ) : SystemMessageModelDto()

    /**
     * ClickBuy has the same shape as ClickAction. Only the label separates them, so a when over
     * the classes treats them as two separate cases.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("click_buy")
    data class ClickBuy(
        @Json(name = "caption") val caption: String
    ) : SystemMessageModelDto()

    /**
     * Unlike ClickAction and ClickBuy, caption may be absent here, while url is required.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("click_url")
    data class ClickUrl(
        @Json(name = "caption") val caption: String?,
        @Json(name = "url") val url: String
    ) : SystemMessageModelDto()

    /**
     * The JSON key value lands in newValue. fieldType exists only on this class, not on CufUnset.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("user_cuf_set")
    data class CufSet(
        @Json(name = "field_caption") val caption: String,
        @Json(name = "old_value") val oldValue: String?,
        @Json(name = "value") val newValue: String?,
        @Json(name = "field_type") val fieldType: String?
    ) : SystemMessageModelDto()

    /**
     * CufUnset uses the field_caption, old_value and value keys like CufSet but has no fieldType,
     * so a field_type key in this payload is skipped.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("user_cuf_unset")
    data class CufUnset(
        @Json(name = "field_caption") val caption: String,
        @Json(name = "old_value") val oldValue: String?,
        @Json(name = "value") val newValue: String?
    ) : SystemMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("custom_event_triggered")
    data class CustomEventTriggered(
        @Json(name = "title") val title: String
    ) : SystemMessageModelDto()

    //region -    -    -    -    -    Facebook Guest Chat
    @JsonClass(generateAdapter = false)
    @TypeLabel("facebook_guest_chat_ended")
    class FacebookGuestChatEnded : SystemMessageModelDto()

    /**
     * Like FacebookGuestChatEnded, this plain class has no fields and uses identity equality. Two
     * decoded instances are never equal, so compare them by type with is.
     */
    @JsonClass(generateAdapter = false)
    @TypeLabel("facebook_guest_chat_started")
    class FacebookGuestChatStarted : SystemMessageModelDto()
    //endregion

    @JsonClass(generateAdapter = true)
    @TypeLabel("flow_send_from_lc")
    data class FlowSend(
        @Json(name = "flow_name") val name: String,
        @Json(name = "_oid") val clientId: String?
    ) : SystemMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("notify_admin_lc")
    data class NotifyAdminLc(
        @Json(name = "message") val message: String
    ) : SystemMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("msgout_sms")
    data class OutSms(
        @Json(name = "description") val description: String
    ) : SystemMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("user_rule_triggered")
    data class RuleTriggered(
        @Json(name = "rule_name") val name: String
    ) : SystemMessageModelDto()

    /**
     * errorText is read from the error key and is nullable, so the message decodes even when no
     * reason is sent.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("scheduled_message_was_not_sent")
    data class ScheduledMessageNotSent(
        @Json(name = "error") val errorText: String?
    ) : SystemMessageModelDto()

    /**
     * The JSON title key is exposed as name, as in SeqRemoved, TagAdded and TagRemoved.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("seq_added")
    data class SeqAdded(
        @Json(name = "title") val name: String
    ) : SystemMessageModelDto()

    /**
     * tsScheduled is a non-null Long, so a missing or null ts_scheduled key fails decoding.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("user_sequence_message_rescheduled")
    data class SeqMsgRescheduled(
        @Json(name = "sequence_name") val name: String,
        @Json(name = "ts_scheduled") val tsScheduled: Long
    ) : SystemMessageModelDto()

    /**
     * SeqMsgScheduled has the same shape as SeqMsgRescheduled and differs only in its label.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("user_sequence_message_scheduled")
    data class SeqMsgScheduled(
        @Json(name = "sequence_name") val name: String,
        @Json(name = "ts_scheduled") val tsScheduled: Long
    ) : SystemMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("seq_removed")
    data class SeqRemoved(
        @Json(name = "title") val name: String
    ) : SystemMessageModelDto()

    /**
     * Here the key is flow_name rather than sequence_name, and tsScheduled is still required.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("user_smart_delay_scheduled")
    data class SmartDelayScheduled(
        @Json(name = "flow_name") val flowName: String,
        @Json(name = "ts_scheduled") val tsScheduled: Long
    ) : SystemMessageModelDto()

    /**
     * name is required, as in SubscriberLabelRemovedByCondition.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("subscriber_label_added_by_condition")
    data class SubscriberLabelAddedByCondition(
        @Json(name = "name") val name: String
    ) : SystemMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("subscriber_label_removed_by_condition")
    data class SubscriberLabelRemovedByCondition(
        @Json(name = "name") val name: String
    ) : SystemMessageModelDto()

    /**
     * feedbackStatus is kept as a raw nullable string rather than an enum, so any value the server
     * sends is accepted.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("subscriber_labelled_by_ai")
    data class SubscriberLabelledByAi(
        @Json(name = "label_id") val labelId: Long,
        @Json(name = "label_name") val labelName: String,
        @Json(name = "feedback_status") val feedbackStatus: String?
    ) : SystemMessageModelDto()

    /**
     * Both lists are nullable, so consumers must handle a missing list as well as an empty one.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("subscriber_labels_updated")
    data class SubscriberLabelsUpdated(
        @Json(name = "user_name") val userName: String,
        @Json(name = "added_labels") val addedLabels: List<Label>?,
        @Json(name = "removed_labels") val removedLabels: List<Label>?
    ) : SystemMessageModelDto() {
        // Each list entry needs a non-null name. One entry without it fails the whole message, not
        // just that entry.
        @JsonClass(generateAdapter = true)
        data class Label(@Json(name = "name") val name: String)
    }

    /**
     * Every field except feedbackStatus is required, which makes this the strictest payload in the
     * hierarchy.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("subscriber_remove_labelled_by_ai")
    data class SubscriberRemoveLabelledByAi(
        @Json(name = "label_id") val labelId: Long,
        @Json(name = "label_name") val labelName: String,
        @Json(name = "user_id") val userId: Long,
        @Json(name = "user_name") val userName: String,
        @Json(name = "feedback_message_id") val feedbackMessageId: Long,
        @Json(name = "feedback_status") val feedbackStatus: String?
    ) : SystemMessageModelDto()

    /**
     * SufEmailChanged has the same shape as CufUnset and SufPhoneChanged, so only the label
     * decides which class is produced.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("user_suf_email_change")
    data class SufEmailChanged(
        @Json(name = "field_caption") val caption: String,
        @Json(name = "old_value") val oldValue: String?,
        @Json(name = "value") val newValue: String?
    ) : SystemMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("user_suf_phone_change")
    data class SufPhoneChanged(
        @Json(name = "field_caption") val caption: String,
        @Json(name = "old_value") val oldValue: String?,
        @Json(name = "value") val newValue: String?
    ) : SystemMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("tag_added")
    data class TagAdded(
        @Json(name = "title") val name: String
    ) : SystemMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("tag_removed")
    data class TagRemoved(
        @Json(name = "title") val name: String
    ) : SystemMessageModelDto()

    //region -    -    -    -    -    Threads
    @JsonClass(generateAdapter = true)
    @TypeLabel("assign")
    data class ThreadAssigned(
        @Json(name = "to_user_name") val toUserName: String
    ) : SystemMessageModelDto()

    /**
     * ThreadClosed is a fieldless plain class with identity equality, as is ThreadOpened.
     */
    @JsonClass(generateAdapter = false)
    @TypeLabel("user_thread_closed")
    class ThreadClosed : SystemMessageModelDto()

    @JsonClass(generateAdapter = false)
    @TypeLabel("user_thread_opened")
    class ThreadOpened : SystemMessageModelDto()

    /**
     * Both user names are required, while ThreadAssigned and ThreadUnassigned each carry only one
     * of them.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("reassign")
    data class ThreadReassigned(
        @Json(name = "from_user_name") val fromUserName: String,
        @Json(name = "to_user_name") val toUserName: String
    ) : SystemMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("unassign")
    data class ThreadUnassigned(
        @Json(name = "from_user_name") val fromUserName: String
    ) : SystemMessageModelDto()
    //endregion

    // Fallback for type labels that match no other subclass
    @JsonClass(generateAdapter = false)
    @DefaultObject
    data object Unknown : SystemMessageModelDto()

    /**
     * context is nullable as a whole, and each of its fields is nullable too. A payload with no
     * context, or an empty one, still decodes.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("user_subscribed")
    data class UserSubscribed(@Json(name = "context") val context: SubscribedContext?) : SystemMessageModelDto() {
        // chns is kept as a raw string and is not parsed here.
        @JsonClass(generateAdapter = true)
        data class SubscribedContext(
            @Json(name = "chns") val chns: String?,
            @Json(name = "flow_name") val flowName: String?
        )
    }

    /**
     * Six labels decode into this one class, and no field stores which label matched. After
     * decoding, an unsubscribe from one channel cannot be told apart from the plain
     * user_unsubscribed case.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel(
        label = "user_unsubscribed",
        alternateLabels = [
            "user_fb_unsubscribed",
            "user_ig_unsubscribed",
            "user_wa_unsubscribed",
            "user_sms_unsubscribed",
            "user_tg_unsubscribed",
        ]
    )
    data class UserUnsubscribed(
        @Json(name = "actor") val actor: Actor?,
        @Json(name = "context") val context: UnsubscribedContext?
    ) : SystemMessageModelDto() {
        /**
         * Both actor and its name may be null, so a display of who unsubscribed needs two null
         * checks.
         */
        @JsonClass(generateAdapter = true)
        data class Actor(@Json(name = "name") val name: String?)

        @JsonClass(generateAdapter = true)
        data class UnsubscribedContext(
            @Json(name = "flow_name") val flowName: String?
        )
    }

    /**
     * The target subscriber id is read as a String, while the label and user ids in other payloads
     * are Longs.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("visitor_linked")
    data class VisitorLinked(
        @Json(name = "target_subscriber_id") val subscriberId: String
    ) : SystemMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("widget_added")
    data class WidgetAdded(
        @Json(name = "title") val title: String
    ) : SystemMessageModelDto()

    companion object {
        /**
         * DiscriminatorKey has the same value as the key in the generator string of the class
         * annotation, but nothing ties the two together.
         */
        const val DiscriminatorKey = "_type"
    }
}
