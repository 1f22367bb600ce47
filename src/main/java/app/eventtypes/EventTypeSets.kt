/*
 * Groups event type strings into fixed sets by category and by messaging channel, for membership
 * checks with contains. The four category sets (incoming, outgoing, user events, thread notes)
 * share no strings. Every string in the push and channel sets also appears in exactly one category
 * set, so one type can belong to several sets at once. Matching is exact and case-sensitive, so a
 * type missing from a set is simply not recognised.
 */
package app.eventtypes

object EventTypeSets {

    /**
     * The plain "msgin" type is in none of the channel sets below.
     */
    val incomingMessageTypes: Set<String> = setOf(
        "msgin",
        "msgin_sms",
        "msgin_instagram",
        "msgin_whatsapp",
        "msgin_telegram",
        "msgin_lc_telegram",
        "msgin_tiktok",
        "msgin_ref_tiktok"
    )

    /**
     * Prefix checks don't match this set: "question", "otn_request" and "template" lack the
     * msgout_ prefix, and "msgout_sms" is listed under user events instead.
     */
    val outgoingMessageTypes: Set<String> = setOf(
        "msgout_lc",
        "msgout_posting",
        "msgout_action",
        "msgout_keyword",
        "msgout_widget",
        "msgout_sequence",
        "msgout_welcome",
        "msgout_default",
        "msgout_api",
        "msgout_receipt",
        "msgout_echo",
        "msgout_form",
        "msgout_delay",
        "msgout_ref_content",
        "msgout_email",
        "msgout_external_trigger",
        "question",
        "otn_request",
        "msgout_lc_sms",
        "msgout_body_mms",
        "msgout_text_sms",
        "msgout_keyword_sms",
        "msgout_instagram",
        "msgout_whatsapp",
        "msgout_telegram",
        "msgout_lc_instagram",
        "msgout_lc_whatsapp",
        "msgout_lc_telegram",
        "msgout_tiktok",
        "msgout_lc_tiktok",
        "msgout_echo_instagram",
        "msgout_echo_tiktok",
        "template"
    )

    /**
     * Mixes clicks, subscription changes, tagging, assignment and AI labelling events, plus
     * "msgout_sms".
     */
    val userEventTypes: Set<String> = setOf(
        "click_action",
        "click_url",
        "click_buy",
        "seq_added",
        "seq_removed",
        "flow_send_from_lc",
        "tag_added",
        "tag_removed",
        "widget_added",
        "user_subscribed",
        "user_unsubscribed",
        "user_fb_unsubscribed",
        "user_ig_unsubscribed",
        "user_wa_unsubscribed",
        "user_sms_unsubscribed",
        "user_tg_unsubscribed",
        "user_cuf_set",
        "user_cuf_unset",
        "user_smart_delay_scheduled",
        "user_rule_triggered",
        "custom_event_triggered",
        "user_sequence_message_scheduled",
        "user_sequence_message_rescheduled",
        "user_suf_phone_change",
        "user_suf_email_change",
        "notify_admin_lc",
        "visitor_linked",
        "facebook_guest_chat_started",
        "facebook_guest_chat_ended",
        "cgt_trigger_comment",
        "msgout_sms",
        "user_thread_closed",
        "user_thread_opened",
        "scheduled_message_was_not_sent",
        "subscriber_labels_updated",
        "subscriber_label_added_by_condition",
        "subscriber_label_removed_by_condition",
        "subscriber_remove_labelled_by_ai",
        "assign",
        "reassign",
        "unassign",
        "subscriber_labelled_by_ai"
    )

    /**
     * Holds one note type per channel, with the unsuffixed "user_thread_note" as the base.
     */
    val threadNoteTypes: Set<String> = setOf(
        "user_thread_note",
        "user_thread_note_sms",
        "user_thread_note_instagram",
        "user_thread_note_telegram",
        "user_thread_note_whatsapp",
        "user_thread_note_tiktok"
    )

    /**
     * Only the base "msgin" and "user_thread_note" appear here, so channel-suffixed variants such
     * as "msgin_sms" are not in this set.
     */
    val pushEventTypes: Set<String> = setOf(
        "msgin",
        "msgout_posting",
        "msgout_action",
        "msgout_keyword",
        "msgout_sequence",
        "msgout_welcome",
        "msgout_api",
        "msgout_lc",
        "msgout_form",
        "msgout_delay",
        "msgout_echo",
        "msgout_ref_content",
        "msgout_receipt",
        "msgout_sms",
        "msgout_email",
        "msgout_external_trigger",
        "click_action",
        "click_url",
        "click_buy",
        "tag_added",
        "tag_removed",
        "widget_added",
        "user_cuf_set",
        "user_cuf_unset",
        "flow_send_from_lc",
        "user_thread_note",
        "user_smart_delay_scheduled",
        "user_rule_triggered",
        "custom_event_triggered",
        "user_subscribed",
        "user_fb_unsubscribed",
        "user_sequence_message_scheduled",
        "user_sequence_message_rescheduled"
    )

    /**
     * Covers SMS and MMS types drawn from the incoming, outgoing, note and user-event sets.
     */
    val smsTypes: Set<String> = setOf(
        "msgin_sms",
        "msgout_lc_sms",
        "user_thread_note_sms",
        "msgout_sms",
        "msgout_text_sms",
        "msgout_keyword_sms",
        "msgout_body_mms",
        "user_sms_unsubscribed"
    )

    /**
     * Each channel set below lists that channel's incoming, outgoing, unsubscribe and note types
     * that exist.
     */
    val instagramTypes: Set<String> = setOf(
        "msgin_instagram",
        "msgout_instagram",
        "msgout_lc_instagram",
        "msgout_echo_instagram",
        "user_ig_unsubscribed",
        "user_thread_note_instagram"
    )

    val whatsappTypes: Set<String> = setOf(
        "msgin_whatsapp",
        "msgout_whatsapp",
        "msgout_lc_whatsapp",
        "user_wa_unsubscribed",
        "user_thread_note_whatsapp"
    )

    /**
     * Includes both "msgin_lc_telegram" and "msgout_lc_telegram".
     */
    val telegramTypes: Set<String> = setOf(
        "msgin_telegram",
        "msgin_lc_telegram",
        "msgout_telegram",
        "msgout_lc_telegram",
        "user_tg_unsubscribed",
        "user_thread_note_telegram"
    )

    /**
     * Has no unsubscribe type, unlike the other channel sets.
     */
    val tiktokTypes: Set<String> = setOf(
        "msgin_tiktok",
        "msgin_ref_tiktok",
        "msgout_tiktok",
        "msgout_lc_tiktok",
        "msgout_echo_tiktok",
        "user_thread_note_tiktok"
    )
}
