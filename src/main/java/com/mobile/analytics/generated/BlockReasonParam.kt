/*
 * Defines a closed set of string values for a block-reason parameter. Each nested object is the
 * single instance of its case and hands a fixed snake_case string to StringParam as its value.
 * Because the class is sealed and every case is an object, callers pick one of these constants
 * instead of building free-form strings, and a when over the type can be exhaustive. Every case
 * shares the className declared once on the base class.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

@Suppress("EXPERIMENTAL_API_USAGE", "SpellCheckingInspection", "RedundantUnaryPlus", "unused", "UNUSED_VARIABLE", "UnnecessaryVariable")
sealed class BlockReasonParam constructor(override val value: String) : StringParam(value) {
    /**
     * Declared on the sealed base, so all cases report the same class name; CgtTypeParam instead
     * sets it inside each object.
     */
    override val className: String = "BlockReasonParam"


    /**
     * Only the string argument is passed to StringParam, so renaming an object leaves its value
     * unchanged, while editing the string changes the value every user of that case gets.
     */
    object AutomationDuplicate : BlockReasonParam(value = "automation_duplicate")
    object BackendValidationAutomation : BlockReasonParam(value = "backend_validation_automation")
    object BackendValidationGeneral : BlockReasonParam(value = "backend_validation_general")
    object BackendValidationInbox : BlockReasonParam(value = "backend_validation_inbox")
    object BasicBuilderFeedCommentForAnyPost : BlockReasonParam(value = "basic_builder_feed_comment_for_any_post")
    object BasicBuilderFeedCommentForNextPost : BlockReasonParam(value = "basic_builder_feed_comment_for_next_post")
    object BasicBuilderKeywords : BlockReasonParam(value = "basic_builder_keywords")
    object BasicBuilderSkipStoryReplies : BlockReasonParam(value = "basic_builder_skip_story_replies")
    object BasicBuilderUserInput : BlockReasonParam(value = "basic_builder_user_input")
    object ChannelsAmountLimit : BlockReasonParam(value = "channels_amount_limit")
    object ContactsCreateTag : BlockReasonParam(value = "contacts_create_tag")
    object ContactsLimitBlock : BlockReasonParam(value = "contacts_limit_block")
    object ContactsLimitWarning : BlockReasonParam(value = "contacts_limit_warning")
    object ContactsSmartSegments : BlockReasonParam(value = "contacts_smart_segments")
    object LiveChatSmsChannelSendMessage : BlockReasonParam(value = "live_chat_sms_channel_send_message")
    object LiveChatWaChannelSendMessage : BlockReasonParam(value = "live_chat_wa_channel_send_message")
    object NotificationsNotifyAdmins : BlockReasonParam(value = "notifications_notify_admins")
    object QuickAutomationCaptureEmails : BlockReasonParam(value = "quick_automation_capture_emails")
    object QuickAutomationFeedCommentForAnyPost : BlockReasonParam(value = "quick_automation_feed_comment_for_any_post")
    object QuickAutomationFeedCommentForNextPost : BlockReasonParam(value = "quick_automation_feed_comment_for_next_post")
    object QuickAutomationFollowUp : BlockReasonParam(value = "quick_automation_follow_up")
    object QuickAutomationRequestFollow : BlockReasonParam(value = "quick_automation_request_follow")
}
