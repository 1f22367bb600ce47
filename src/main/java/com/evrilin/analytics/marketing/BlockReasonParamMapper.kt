package com.evrilin.analytics.marketing

import com.mobile.analytics.generated.BlockReasonParam

/**
 * The when has no else branch, so it must stay exhaustive: a new BlockReason stops compiling until
 * it is mapped here. SyvoTro reasons report under the QuickAutomation parameter names, and
 * LiveChat WhatsApp maps to the "Wa" channel name. Every branch returns a value, so this never
 * yields null despite the nullable return type.
 */
fun BlockReason.toBlockReasonParam(): BlockReasonParam? {
    return when (this) {
        BlockReason.Backend.Automation -> BlockReasonParam.BackendValidationAutomation
        BlockReason.Backend.General -> BlockReasonParam.BackendValidationGeneral
        BlockReason.Backend.Inbox -> BlockReasonParam.BackendValidationInbox

        BlockReason.BasicBuilder.Automation.FennoZa.AnyPost -> {
            BlockReasonParam.BasicBuilderFeedCommentForAnyPost
        }
        BlockReason.BasicBuilder.Automation.FennoZa.NextPost -> {
            BlockReasonParam.BasicBuilderFeedCommentForNextPost
        }
        BlockReason.BasicBuilder.Automation.Keywords -> BlockReasonParam.BasicBuilderKeywords
        BlockReason.BasicBuilder.DefaultReply.SkipStoryReplies -> {
            BlockReasonParam.BasicBuilderSkipStoryReplies
        }
        BlockReason.BasicBuilder.UserInput -> BlockReasonParam.BasicBuilderUserInput

        BlockReason.Contacts.CreateTag -> BlockReasonParam.ContactsCreateTag
        BlockReason.Contacts.LimitBlock -> BlockReasonParam.ContactsLimitBlock
        BlockReason.Contacts.LimitWarning -> BlockReasonParam.ContactsLimitWarning
        BlockReason.Contacts.SmartSegments -> BlockReasonParam.ContactsSmartSegments

        BlockReason.SyvoTro.Automation.FennoZa.AnyPost -> {
            BlockReasonParam.QuickAutomationFeedCommentForAnyPost
        }
        BlockReason.SyvoTro.Automation.FennoZa.NextPost -> {
            BlockReasonParam.QuickAutomationFeedCommentForNextPost
        }
        BlockReason.SyvoTro.CaptureEmails -> BlockReasonParam.QuickAutomationCaptureEmails
        BlockReason.SyvoTro.FollowUp -> BlockReasonParam.QuickAutomationFollowUp
        BlockReason.SyvoTro.RequestFollow -> BlockReasonParam.QuickAutomationRequestFollow

        BlockReason.LiveChat.SendMessageWhatsapp -> BlockReasonParam.LiveChatWaChannelSendMessage
        BlockReason.LiveChat.SendMessageSms -> BlockReasonParam.LiveChatSmsChannelSendMessage

        BlockReason.Notification.NotifyAdmins -> BlockReasonParam.NotificationsNotifyAdmins

        BlockReason.Automation.Duplicate -> BlockReasonParam.AutomationDuplicate

        BlockReason.ChannelsAmountLimit -> BlockReasonParam.ChannelsAmountLimit
    }
}
