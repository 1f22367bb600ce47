/*
 * Maps each domain BlockReason to the generated analytics parameter that is sent with free-tier
 * limitation events.
 */
package com.evrilin.analytics.marketing

import com.mobile.analytics.generated.BlockReasonParam

/**
 * As an expression with no else branch, this when must cover every BlockReason case, so adding a
 * reason breaks the build until a mapping is added here.
 */
internal fun BlockReason.toParam(): BlockReasonParam = when (this) {
	// FennoZa reasons are reported as FeedComment params, one for the AnyPost variant and one for
	// NextPost; the SyvoTro branch below repeats the same split.
	BlockReason.BasicBuilder.Automation.FennoZa.AnyPost -> BlockReasonParam.BasicBuilderFeedCommentForAnyPost
	BlockReason.BasicBuilder.Automation.FennoZa.NextPost -> BlockReasonParam.BasicBuilderFeedCommentForNextPost
	BlockReason.BasicBuilder.Automation.Keywords -> BlockReasonParam.BasicBuilderKeywords
	BlockReason.BasicBuilder.DefaultReply.SkipStoryReplies -> BlockReasonParam.BasicBuilderSkipStoryReplies
	BlockReason.BasicBuilder.UserInput -> BlockReasonParam.BasicBuilderUserInput
	// Contacts reasons keep their domain names in the param, so Warning and Block stay two
	// separate params.
	BlockReason.Contacts.CreateTag -> BlockReasonParam.ContactsCreateTag
	BlockReason.Contacts.LimitWarning -> BlockReasonParam.ContactsLimitWarning
	BlockReason.Contacts.LimitBlock -> BlockReasonParam.ContactsLimitBlock
	BlockReason.Contacts.SmartSegments -> BlockReasonParam.ContactsSmartSegments
	// SyvoTro reasons are reported under QuickAutomation param names, so the domain and
	// analytics names differ from here on.
	BlockReason.SyvoTro.Automation.FennoZa.AnyPost -> BlockReasonParam.QuickAutomationFeedCommentForAnyPost
	BlockReason.SyvoTro.Automation.FennoZa.NextPost -> BlockReasonParam.QuickAutomationFeedCommentForNextPost
	BlockReason.SyvoTro.CaptureEmails -> BlockReasonParam.QuickAutomationCaptureEmails
	BlockReason.SyvoTro.FollowUp -> BlockReasonParam.QuickAutomationFollowUp
	BlockReason.SyvoTro.RequestFollow -> BlockReasonParam.QuickAutomationRequestFollow
	// LiveChat params put the channel before the action and shorten Whatsapp to Wa, so a search by
	// domain name won't find them.
	BlockReason.LiveChat.SendMessageWhatsapp -> BlockReasonParam.LiveChatWaChannelSendMessage
	BlockReason.LiveChat.SendMessageSms -> BlockReasonParam.LiveChatSmsChannelSendMessage
	BlockReason.Notification.NotifyAdmins -> BlockReasonParam.NotificationsNotifyAdmins
	BlockReason.Automation.Duplicate -> BlockReasonParam.AutomationDuplicate
	// Backend reasons gain a Validation segment in their param names.
	BlockReason.Backend.General -> BlockReasonParam.BackendValidationGeneral
	BlockReason.Backend.Inbox -> BlockReasonParam.BackendValidationInbox
	BlockReason.Backend.Automation -> BlockReasonParam.BackendValidationAutomation
	// ChannelsAmountLimit is a top-level reason whose param has the same name.
	BlockReason.ChannelsAmountLimit -> BlockReasonParam.ChannelsAmountLimit
}
