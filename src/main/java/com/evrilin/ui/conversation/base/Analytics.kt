/*
 * Extension functions on Analytics that turn conversation-screen actions into typed analytics
 * events. Each function converts its page, user and conversation inputs into parameter objects
 * with the toXxxParam helpers, then passes the resulting event to trackEvent. The page id always
 * becomes the account-id parameter, and a user id always becomes the sub-id parameter. Opening a
 * dialog is the richest case: the channel list is folded into one holder of per-channel statuses,
 * and the same values feed two separate events.
 */
package com.evrilin.ui.conversation.base

import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toActiveChannelParam
import com.evrilin.analytics.toAnalyticsStatus
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.analytics.toTypeParam
import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.domain.usecase.SmsPricingResult
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.evrilin.ui.livechat.conversation.base.domain.toExtendedStatus
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.ActionSheet
import com.mobile.analytics.event.CurrentPositionParam
import com.evrilin.ui.livechat.conversation.base.presentation.exhaustive
import com.mobile.analytics.event.Dialog
import com.mobile.analytics.generated.LiveChat
import com.mobile.analytics.generated.SubParent

/**
 * The local named subIdParam holds the page's account-id parameter, while the user id is sent as
 * the sub-id parameter.
 */
fun Analytics.trackSubParentUnsubscribe(pageId: Page.Id, userId: User.Id) {
    val subIdParam = pageId.toAccountIdParam()
    val userIdParam = userId.toSubIdParam()
    trackEvent(SubParent.UnsubscribeEvent(subIdParam, userIdParam))
}

/**
 * The page id, channel name and screen name become the account-id, type and parent parameters of
 * the action-sheet unsubscribe event.
 */
fun Analytics.trackActionSheetUnsubscribe(pageId: Page.Id, channelName: String, screenName: ScreenName) {
    val subIdParam = pageId.toAccountIdParam()
    val typeParam = channelName.toTypeParam()
    val parentParam = screenName.toParam()
    trackEvent(ActionSheet.UnsubscribeEvent(subIdParam, typeParam, parentParam))
}

fun Analytics.trackDialogTitleUserProfileOpened(pageId: Page.Id, userId: User.Id) {
    val subIdParam = pageId.toAccountIdParam()
    val userIdParam = userId.toSubIdParam()
    trackEvent(Dialog.Title.UserProfileEvent(subIdParam, userIdParam))
}

fun Analytics.trackDialogTitleDone(pageId: Page.Id, userId: User.Id) {
    val subIdParam = pageId.toAccountIdParam()
    val userIdParam = userId.toSubIdParam()
    trackEvent(Dialog.Title.DoneEvent(subIdParam, userIdParam))
}

internal fun Analytics.trackDialogTitleOpen(pageId: Page.Id, userId: User.Id) {
    val subIdParam = pageId.toAccountIdParam()
    val userIdParam = userId.toSubIdParam()
    trackEvent(Dialog.Title.OpenEvent(subIdParam, userIdParam))
}

/**
 * The scroll position is wrapped in CurrentPositionParam as given, with no conversion or range
 * check.
 */
fun Analytics.trackDialogScrolledUp(pageId: Page.Id, userId: User.Id, currentPosition: Long) {
    val subIdParam = pageId.toAccountIdParam()
    val userIdParam = userId.toSubIdParam()
    val currentPositionParam = CurrentPositionParam(currentPosition)
    trackEvent(Dialog.ScrolledUpEvent(subIdParam, userIdParam, currentPositionParam))
}

fun Analytics.trackDialogTitleChannelChanged(
    pageId: Page.Id,
    userId: User.Id,
    channel: Conversation.Channel
) {
    val subIdParam = pageId.toAccountIdParam()
    val userIdParam = userId.toSubIdParam()
    val channelParam = channel.toChannelParam()
    trackEvent(Dialog.Title.ChannelChangedEvent(subIdParam, userIdParam, channelParam))
}

internal fun Analytics.trackDialogToSubscriberDialogClicked(pageId: Page.Id) {
    val subIdParam = pageId.toAccountIdParam()
    trackEvent(Dialog.ToSubscriberDialog.ClickedEvent(subIdParam))
}

/**
 * Converts the page and user once and folds the channel list into per-channel statuses. It then
 * reports two events from the same values: a generated Dialog open event, and a LiveChat opened
 * event that also carries the conversation status, assignee and label ids.
 */
internal fun Analytics.trackDialogOpen(
    page: Page,
    userId: User.Id,
    channels: List<Conversation.Channel>,
    activeChannel: Conversation.Channel?,
    smsPricingResult: SmsPricingResult?,
    status: Conversation.Status,
    assignee: AssignedManagerBo?,
    labelIds: List<ConversationLabelBo.Id>
) {
    val accountIdParam = page.id.toAccountIdParam()
    val subIdParam = userId.toSubIdParam()
    // Takes the whole page and the SMS pricing, not just the id, because the SMS channel's status
    // is extended with both before it is converted.
    val channelsState = channels.toChannelsAnalyticsParams(page, smsPricingResult)
    val facebookStateParam = channelsState.facebookStatus
    val instagramStateParam = channelsState.instagramStatus
    val smsStateParam = channelsState.smsStatus
    val guestStateParam = channelsState.guestStatus
    val whatsAppStateParam = channelsState.whatsAppStatus
    val tikTokStateParam = channelsState.tikTokStatus
    val telegramStateParam = channelsState.telegramStatus
    val activeChannelParam = activeChannel.toActiveChannelParam()
    // Fully qualified because the imported name Dialog refers to the event package's Dialog, which
    // the title and scroll functions above use.
    trackEvent(
        com.mobile.analytics.generated.Dialog.OpenEvent(
            accountIdParam,
            subIdParam,
            facebookStateParam,
            instagramStateParam,
            smsStateParam,
            guestStateParam,
            whatsAppStateParam,
            tikTokStateParam,
            telegramStateParam,
            activeChannelParam
        )
    )
    trackEvent(
        LiveChat.Dialog.OpenedEvent(
            accountIdParam,
            subIdParam,
            facebookStateParam,
            instagramStateParam,
            smsStateParam,
            guestStateParam,
            whatsAppStateParam,
            tikTokStateParam,
            telegramStateParam,
            activeChannelParam,
            status.toAnalyticsParam(),
            assignee.toAnalyticsParam(),
            labelIds.toAnalyticsParam()
        )
    )
}

/**
 * Only the account id is sent for the mark-as-unread menu action, with no user parameter.
 */
internal fun Analytics.trackQuickActionsMarkThreadAsUnreadClicked(pageId: Page.Id) {
    val accountIdParam = pageId.toAccountIdParam()
    trackEvent(LiveChat.BurgerMenu.MarkAsUnread.ClickedEvent(accountIdParam))
}

/**
 * The conversation id supplies both the page id and the user id, so no separate arguments are
 * needed.
 */
fun Analytics.trackLabelsIconClicked(conversationId: Conversation.Id) {
    val accountIdParam = conversationId.pageId.toAccountIdParam()
    val subIdParam = conversationId.userId.toSubIdParam()
    trackEvent(LiveChat.Dialog.Labels.ClickedEvent(accountIdParam, subIdParam))
}

fun Analytics.trackLabelsSelected(
    conversationId: Conversation.Id,
    status: Conversation.Status,
    assignee: AssignedManagerBo?,
    labelIds: List<ConversationLabelBo.Id>
) {
    val accountIdParam = conversationId.pageId.toAccountIdParam()
    val subIdParam = conversationId.userId.toSubIdParam()
    trackEvent(
        LiveChat.Dialog.Labels.SelectedEvent(
            accountIdParam, subIdParam, status.toAnalyticsParam(),
            assignee.toAnalyticsParam(), labelIds.toAnalyticsParam()
        )
    )
}

/**
 * Starts from a default ChannelsAnalyticsParams and sets one status field for each channel type
 * found in the list. Types missing from the list keep their default, Unknown channels are skipped,
 * and a repeated type overwrites the earlier one. For [Facebook A, Sms, Facebook B],
 * facebookStatus comes from B and smsStatus from the SMS status extended with the page and
 * pricing.
 */
private fun List<Conversation.Channel>.toChannelsAnalyticsParams(
    page: Page,
    smsPricingResult: SmsPricingResult?
): ChannelsAnalyticsParams {
    return ChannelsAnalyticsParams().apply {
        // Inside apply, plain this is the params holder, so the label is needed to iterate the
        // receiving channel list. The when is made an expression through exhaustive, which Kotlin
        // requires to cover every case.
        this@toChannelsAnalyticsParams.forEach { channel ->
            when (channel) {
                is Conversation.Channel.Facebook -> facebookStatus = channel.toAnalyticsStatus()
                is Conversation.Channel.Instagram -> instagramStatus = channel.toAnalyticsStatus()
                is Conversation.Channel.Sms -> smsStatus = channel.status.toExtendedStatus(page, smsPricingResult).toAnalyticsStatus()
                is Conversation.Channel.FbGuestChat -> guestStatus = channel.toAnalyticsStatus()
                is Conversation.Channel.Telegram -> telegramStatus = channel.toAnalyticsStatus()
                is Conversation.Channel.Whatsapp -> whatsAppStatus = channel.toAnalyticsStatus()
                is Conversation.Channel.TikTok -> tikTokStatus = channel.toAnalyticsStatus()
                is Conversation.Channel.Unknown -> Unit
            }.exhaustive
        }
    }
}
