/*
 * Holds the string values of message and event types and groups them into sets by role and by
 * channel, so callers can test a type string with contains. The group sets split types into
 * incoming messages, outgoing messages, system events and notes. The channel sets cut across these
 * groups, so one literal can sit in several sets; for example, "msgin_sms" is in both
 * TYPES_MSGIN_LC and TYPES_SMS. Matching always uses the literals, which don't always follow their
 * constant names.
 */
package com.evrilin.data.api.dto

/**
 * Incoming message types, one per channel variant; all of them are collected in TYPES_MSGIN_LC.
 */
const val TYPE_MSGIN_LC = "msgin"
const val TYPE_MSGIN_LC_SMS = "msgin_sms"
const val TYPE_MSGIN_INSTAGRAM = "msgin_instagram"
const val TYPE_MSGIN_WHATSAPP = "msgin_whatsapp"
const val TYPE_MSGIN_TELEGRAM = "msgin_telegram"
const val TYPE_MSGIN_LC_TELEGRAM = "msgin_lc_telegram"
const val TYPE_MSGIN_TIKTOK = "msgin_tiktok"
const val TYPE_MSGIN_REF_TIKTOK = "msgin_ref_tiktok"

/**
 * Membership tests on these sets compare the literal strings, so the constant names play no part.
 */
val TYPES_MSGIN_LC = setOf(
    TYPE_MSGIN_LC,
    TYPE_MSGIN_LC_SMS,
    TYPE_MSGIN_INSTAGRAM,
    TYPE_MSGIN_WHATSAPP,
    TYPE_MSGIN_TELEGRAM,
    TYPE_MSGIN_LC_TELEGRAM,
    TYPE_MSGIN_TIKTOK,
    TYPE_MSGIN_REF_TIKTOK,
)

/**
 * Outgoing message types; those with a channel suffix also appear in the matching channel set.
 */
const val TYPE_MSGOUT_POSTING = "msgout_posting"
const val TYPE_MSGOUT_ACTION = "msgout_action"
const val TYPE_MSGOUT_KEYWORD = "msgout_keyword"
const val TYPE_MSGOUT_WIDGET = "msgout_widget"
const val TYPE_MSGOUT_SEQUENCE = "msgout_sequence"
const val TYPE_MSGOUT_WELCOME = "msgout_welcome"
const val TYPE_MSGOUT_DEFAULT = "msgout_default"
const val TYPE_MSGOUT_API = "msgout_api"
const val TYPE_MSGOUT_RECEIPT = "msgout_receipt"
const val TYPE_MSGOUT_ECHO = "msgout_echo"
const val TYPE_MSGOUT_FORM = "msgout_form"
const val TYPE_MSGOUT_DELAY = "msgout_delay"
const val TYPE_MSGOUT_REF_CONTENT = "msgout_ref_content"
/**
 * template, question and otn_request carry no msgout prefix; the same literals are payload types
 * matched in OutPayloadContainerReader.
 */
const val TYPE_TEMPLATE = "template"
const val TYPE_MSGOUT_EMAIL = "msgout_email"
const val TYPE_MSGOUT_EXTERNAL_TRIGGER = "msgout_external_trigger"
const val TYPE_MSGOUT_LC_SMS = "msgout_lc_sms"
const val TYPE_QUESTION = "question"
const val TYPE_OTN_REQUEST = "otn_request"
const val TYPE_MSGOUT_BODY_MMS = "msgout_body_mms"
const val TYPE_MSGOUT_TEXT_SMS = "msgout_text_sms"
const val TYPE_MSGOUT_KEYWORD_SMS = "msgout_keyword_sms"
const val TYPE_MSGOUT_INSTAGRAM = "msgout_instagram"
const val TYPE_MSGOUT_WHATSAPP = "msgout_whatsapp"
const val TYPE_MSGOUT_TELEGRAM = "msgout_telegram"
const val TYPE_MSGOUT_LC_INSTAGRAM = "msgout_lc_instagram"
const val TYPE_MSGOUT_LC_WHATSAPP = "msgout_lc_whatsapp"
const val TYPE_MSGOUT_LC_TELEGRAM = "msgout_lc_telegram"
const val TYPE_MSGOUT_TIKTOK = "msgout_tiktok"
const val TYPE_MSGOUT_LC_TIKTOK = "msgout_lc_tiktok"
const val TYPE_MSGOUT_ECHO_INSTAGRAM = "msgout_echo_instagram"
const val TYPE_MSGOUT_ECHO_TIKTOK = "msgout_echo_tiktok"
const val TYPE_MSGOUT_LC = "msgout_lc"

/**
 * Every outgoing type, including template, question and otn_request; msgout_sms is not in this set
 * but in TYPES_SYSTEM.
 */
val TYPES_MSGOUT_LC = setOf(
    TYPE_MSGOUT_LC,
    TYPE_MSGOUT_POSTING,
    TYPE_MSGOUT_ACTION,
    TYPE_MSGOUT_KEYWORD,
    TYPE_MSGOUT_WIDGET,
    TYPE_MSGOUT_SEQUENCE,
    TYPE_MSGOUT_WELCOME,
    TYPE_MSGOUT_DEFAULT,
    TYPE_MSGOUT_API,
    TYPE_MSGOUT_RECEIPT,
    TYPE_MSGOUT_ECHO,
    TYPE_MSGOUT_FORM,
    TYPE_MSGOUT_DELAY,
    TYPE_MSGOUT_REF_CONTENT,
    TYPE_MSGOUT_EMAIL,
    TYPE_MSGOUT_EXTERNAL_TRIGGER,
    TYPE_QUESTION,
    TYPE_OTN_REQUEST,
    TYPE_MSGOUT_LC_SMS,
    TYPE_MSGOUT_BODY_MMS,
    TYPE_MSGOUT_TEXT_SMS,
    TYPE_MSGOUT_KEYWORD_SMS,
    TYPE_MSGOUT_INSTAGRAM,
    TYPE_MSGOUT_WHATSAPP,
    TYPE_MSGOUT_TELEGRAM,
    TYPE_MSGOUT_LC_INSTAGRAM,
    TYPE_MSGOUT_LC_WHATSAPP,
    TYPE_MSGOUT_LC_TELEGRAM,
    TYPE_MSGOUT_TIKTOK,
    TYPE_MSGOUT_LC_TIKTOK,
    TYPE_MSGOUT_ECHO_INSTAGRAM,
    TYPE_MSGOUT_ECHO_TIKTOK,
    TYPE_TEMPLATE,
)

/**
 * System event types; several literals, such as the assign group, don't start with user_.
 */
const val TYPE_SEQ_ADDED = "seq_added"
const val TYPE_SEQ_REMOVED = "seq_removed"
const val TYPE_FLOW_SEND_FROM_LC = "flow_send_from_lc"
const val TYPE_TAG_ADDED = "tag_added"
const val TYPE_TAG_REMOVED = "tag_removed"
const val TYPE_WIDGET_ADDED = "widget_added"
const val TYPE_USER_SUBSCRIBED = "user_subscribed"
const val TYPE_USER_UNSUBSCRIBED = "user_unsubscribed"
const val TYPE_USER_FB_UNSUBSCRIBED = "user_fb_unsubscribed"
const val TYPE_USER_IG_UNSUBSCRIBED = "user_ig_unsubscribed"
const val TYPE_USER_WA_UNSUBSCRIBED = "user_wa_unsubscribed"
const val TYPE_USER_SMS_UNSUBSCRIBED = "user_sms_unsubscribed"
const val TYPE_USER_TG_UNSUBSCRIBED = "user_tg_unsubscribed"
const val TYPE_CLICK_ACTION = "click_action"
const val TYPE_CLICK_URL = "click_url"
const val TYPE_CLICK_BUY = "click_buy"
const val TYPE_SCHEDULED_MESSAGE_NOT_SENT = "scheduled_message_was_not_sent"
const val TYPE_USER_CUF_SET = "user_cuf_set"
const val TYPE_USER_CUF_UNSET = "user_cuf_unset"
const val TYPE_USER_SMART_DELAY_SCHEDULED = "user_smart_delay_scheduled"
const val TYPE_USER_SEQUENCE_MESSAGE_SCHEDULED = "user_sequence_message_scheduled"
const val TYPE_USER_SEQUENCE_MESSAGE_RESCHEDULED = "user_sequence_message_rescheduled"
const val TYPE_RULE_TRIGGERED = "user_rule_triggered"
const val TYPE_CUSTOM_EVENT_TRIGGERED = "custom_event_triggered"
/**
 * The literals end in "change" although the constant names say CHANGED.
 */
const val TYPE_USER_SUF_PHONE_CHANGED = "user_suf_phone_change"
const val TYPE_USER_SUF_EMAIL_CHANGED = "user_suf_email_change"
const val TYPE_NOTIFY_ADMIN_LC = "notify_admin_lc"
const val TYPE_VISITOR_LINKED = "visitor_linked"
const val TYPE_CGT_TRIGGER_COMMENT = "cgt_trigger_comment"
/**
 * msgout_sms is grouped with the system events and also appears in TYPES_FB and TYPES_SMS.
 */
const val TYPE_MSGOUT_SMS = "msgout_sms"
const val TYPE_THREAD_OPENED = "user_thread_opened"
const val TYPE_THREAD_CLOSED = "user_thread_closed"
const val TYPE_FACEBOOK_GUEST_CHAT_STARTED = "facebook_guest_chat_started"
const val TYPE_FACEBOOK_GUEST_CHAT_ENDED = "facebook_guest_chat_ended"

const val TYPE_SUBSCRIBER_LABELS_UPDATED = "subscriber_labels_updated"
const val TYPE_SUBSCRIBER_LABEL_ADDED_BY_CONDITION =
    "subscriber_label_added_by_condition"
const val TYPE_SUBSCRIBER_LABEL_REMOVED_BY_CONDITION =
    "subscriber_label_removed_by_condition"
const val TYPE_SUBSCRIBER_REMOVE_LABELLED_BY_AI =
    "subscriber_remove_labelled_by_ai"
/**
 * Thread assignment events use short literals with no prefix.
 */
const val TYPE_THREAD_ASSIGNED = "assign"
const val TYPE_THREAD_REASSIGNED = "reassign"
const val TYPE_THREAD_UNASSIGNED = "unassign"
const val TYPE_SUBSCRIBER_LABELLED_BY_AI =
    "subscriber_labelled_by_ai"

/**
 * As an array it can be spread with * into TYPES_SYSTEM; it holds the generic unsubscribe type and
 * one variant each for fb, ig, wa, sms and tg.
 */
val TYPES_SYSTEM_UNSUBSCRIBED = arrayOf(
    TYPE_USER_UNSUBSCRIBED,
    TYPE_USER_FB_UNSUBSCRIBED,
    TYPE_USER_IG_UNSUBSCRIBED,
    TYPE_USER_WA_UNSUBSCRIBED,
    TYPE_USER_SMS_UNSUBSCRIBED,
    TYPE_USER_TG_UNSUBSCRIBED
)

/**
 * Each system event type, including every entry of TYPES_SYSTEM_UNSUBSCRIBED through the spread.
 */
val TYPES_SYSTEM = setOf(
    TYPE_CLICK_ACTION,
    TYPE_CLICK_URL,
    TYPE_CLICK_BUY,
    TYPE_SEQ_ADDED,
    TYPE_SEQ_REMOVED,
    TYPE_FLOW_SEND_FROM_LC,
    TYPE_TAG_ADDED,
    TYPE_TAG_REMOVED,
    TYPE_WIDGET_ADDED,
    TYPE_USER_SUBSCRIBED,
    *TYPES_SYSTEM_UNSUBSCRIBED,
    TYPE_USER_CUF_SET,
    TYPE_USER_CUF_UNSET,
    TYPE_USER_SMART_DELAY_SCHEDULED,
    TYPE_RULE_TRIGGERED,
    TYPE_CUSTOM_EVENT_TRIGGERED,
    TYPE_USER_SEQUENCE_MESSAGE_SCHEDULED,
    TYPE_USER_SEQUENCE_MESSAGE_RESCHEDULED,
    TYPE_USER_SUF_PHONE_CHANGED,
    TYPE_USER_SUF_EMAIL_CHANGED,
    TYPE_NOTIFY_ADMIN_LC,
    TYPE_VISITOR_LINKED,
    TYPE_FACEBOOK_GUEST_CHAT_STARTED,
    TYPE_FACEBOOK_GUEST_CHAT_ENDED,
    TYPE_CGT_TRIGGER_COMMENT,
    TYPE_MSGOUT_SMS,
    TYPE_THREAD_CLOSED,
    TYPE_THREAD_OPENED,
    TYPE_SCHEDULED_MESSAGE_NOT_SENT,
    TYPE_SUBSCRIBER_LABELS_UPDATED,
    TYPE_SUBSCRIBER_LABEL_ADDED_BY_CONDITION,
    TYPE_SUBSCRIBER_LABEL_REMOVED_BY_CONDITION,
    TYPE_SUBSCRIBER_REMOVE_LABELLED_BY_AI,
    TYPE_THREAD_ASSIGNED,
    TYPE_THREAD_REASSIGNED,
    TYPE_THREAD_UNASSIGNED,
    TYPE_SUBSCRIBER_LABELLED_BY_AI,
)

/**
 * Thread note types, one per channel; the Facebook literal has no channel suffix.
 */
const val TYPE_USER_THREAD_NOTE_FACEBOOK = "user_thread_note"
const val TYPE_USER_THREAD_NOTE_SMS = "user_thread_note_sms"
const val TYPE_USER_THREAD_NOTE_INSTAGRAM = "user_thread_note_instagram"
const val TYPE_USER_THREAD_NOTE_TELEGRAM = "user_thread_note_telegram"
const val TYPE_USER_THREAD_NOTE_WHATSAPP = "user_thread_note_whatsapp"
const val TYPE_USER_THREAD_NOTE_TIKTOK = "user_thread_note_tiktok"

val TYPES_NOTES = setOf(
    TYPE_USER_THREAD_NOTE_FACEBOOK,
    TYPE_USER_THREAD_NOTE_SMS,
    TYPE_USER_THREAD_NOTE_INSTAGRAM,
    TYPE_USER_THREAD_NOTE_TELEGRAM,
    TYPE_USER_THREAD_NOTE_WHATSAPP,
    TYPE_USER_THREAD_NOTE_TIKTOK
)


/**
 * Facebook channel set, mixing incoming, outgoing, system and note types. It takes only the fb
 * unsubscribe variant and leaves out some outgoing types, such as msgout_widget and
 * msgout_default, which appear only in TYPES_MSGOUT_LC.
 */
val TYPES_FB = setOf(
    TYPE_MSGIN_LC,
    TYPE_MSGOUT_POSTING,
    TYPE_MSGOUT_ACTION,
    TYPE_MSGOUT_KEYWORD,
    TYPE_MSGOUT_SEQUENCE,
    TYPE_MSGOUT_WELCOME,
    TYPE_MSGOUT_API,
    TYPE_MSGOUT_LC,
    TYPE_MSGOUT_FORM,
    TYPE_MSGOUT_DELAY,
    TYPE_MSGOUT_ECHO,
    TYPE_MSGOUT_REF_CONTENT,
    TYPE_MSGOUT_RECEIPT,
    TYPE_MSGOUT_SMS,
    TYPE_MSGOUT_EMAIL,
    TYPE_MSGOUT_EXTERNAL_TRIGGER,
    TYPE_CLICK_ACTION,
    TYPE_CLICK_URL,
    TYPE_CLICK_BUY,
    TYPE_TAG_ADDED,
    TYPE_TAG_REMOVED,
    TYPE_WIDGET_ADDED,
    TYPE_USER_CUF_SET,
    TYPE_USER_CUF_UNSET,
    TYPE_FLOW_SEND_FROM_LC,
    TYPE_USER_THREAD_NOTE_FACEBOOK,
    TYPE_USER_SMART_DELAY_SCHEDULED,
    TYPE_RULE_TRIGGERED,
    TYPE_CUSTOM_EVENT_TRIGGERED,
    TYPE_USER_SUBSCRIBED,
    TYPE_USER_FB_UNSUBSCRIBED,
    TYPE_USER_SEQUENCE_MESSAGE_SCHEDULED,
    TYPE_USER_SEQUENCE_MESSAGE_RESCHEDULED,
)

/**
 * SMS channel set, including the mms body type and msgout_sms.
 */
val TYPES_SMS = setOf(
    TYPE_MSGIN_LC_SMS,
    TYPE_MSGOUT_LC_SMS,
    TYPE_USER_THREAD_NOTE_SMS,
    TYPE_MSGOUT_SMS,
    TYPE_MSGOUT_TEXT_SMS,
    TYPE_MSGOUT_KEYWORD_SMS,
    TYPE_MSGOUT_BODY_MMS,
    TYPE_USER_SMS_UNSUBSCRIBED,
)

/**
 * Instagram set: incoming, outgoing, lc and echo outgoing, the ig unsubscribe and the Instagram
 * note.
 */
val TYPES_INSTAGRAM = setOf(
    TYPE_MSGIN_INSTAGRAM,
    TYPE_MSGOUT_INSTAGRAM,
    TYPE_MSGOUT_LC_INSTAGRAM,
    TYPE_MSGOUT_ECHO_INSTAGRAM,
    TYPE_USER_IG_UNSUBSCRIBED,
    TYPE_USER_THREAD_NOTE_INSTAGRAM,
)

val TYPES_WHATSAPP = setOf(
    TYPE_MSGIN_WHATSAPP,
    TYPE_MSGOUT_WHATSAPP,
    TYPE_MSGOUT_LC_WHATSAPP,
    TYPE_USER_WA_UNSUBSCRIBED,
    TYPE_USER_THREAD_NOTE_WHATSAPP,
)

/**
 * Telegram takes both incoming variants, msgin_telegram and msgin_lc_telegram.
 */
val TYPES_TELEGRAM = setOf(
    TYPE_MSGIN_TELEGRAM,
    TYPE_MSGIN_LC_TELEGRAM,
    TYPE_MSGOUT_TELEGRAM,
    TYPE_MSGOUT_LC_TELEGRAM,
    TYPE_USER_TG_UNSUBSCRIBED,
    TYPE_USER_THREAD_NOTE_TELEGRAM,
)

/**
 * No TikTok unsubscribe type exists, so none appears here; TYPE_USER_UNSUBSCRIBED itself belongs
 * to no channel set.
 */
val TYPES_TIKTOK = setOf(
    TYPE_MSGIN_TIKTOK,
    TYPE_MSGIN_REF_TIKTOK,
    TYPE_MSGOUT_TIKTOK,
    TYPE_MSGOUT_LC_TIKTOK,
    TYPE_MSGOUT_ECHO_TIKTOK,
    TYPE_USER_THREAD_NOTE_TIKTOK,
)
