/*
 * Collects the string keys that name paths in an automation config's view, so other code refers to
 * each path by a constant.
 */
package com.evrilin.ui.automations.syvotro.base.data

object PathKeys {
    const val POST_ID = "post_id"
    const val PUBLIC_REPLY_MESSAGES = "public_reply_messages"
    const val INCLUDE_KEYWORDS = "include_keywords"
    const val USE_CASE_ASK_FOR_FOLLOW = "use_case_ask_for_follow"
    const val DM_FOLLOW_BEFORE_SENDING_LINK_TEXT = "dm_follow_before_sending_link_text"
    const val QUESTION_COLLECT_EMAIL = "question_collect_email"
    const val USE_CASE_COLLECT_EMAIL = "use_case_collect_email"
    const val DM_LINK_MESSAGE_TEXT = "dm_link_message_text"
    const val DM_LINK_BUTTON_CAPTION = "dm_link_button_caption"
    const val DM_LINK_BUTTON_LINK = "dm_link_button_link"
    const val USE_CASE_FOLLOW_UP = "use_case_follow_up"
    const val DM_REMINDER_TEXT = "dm_reminder_text"
    /**
     * The opening-message constants hold welcome-message key strings. Renaming a constant keeps
     * its key. Changing a string changes which path is read or written.
     */
    const val DM_OPENING_MESSAGE_ENABLED = "use_case_welcome_message"
    const val DM_OPENING_MESSAGE_TEXT = "dm_welcome_message_text"
    const val DM_OPENING_BUTTON_CAPTION = "dm_welcome_button_caption"
    const val USE_CASE_PUBLICLY_REPLY_TO_COMMENT = "use_case_publicly_reply_to_comment"
    const val COMMENT_CONTAINS = "comment_contains"
    const val POST_COVERED_AREA = "post_covered_area"
}
