/*
 * Turns user actions in the automation host screen and its send-message node and button-settings
 * editors into analytics events. Each extension on Analytics builds one event object from the
 * HostScreen, SendMessageNode, ButtonSettings or WebviewFlowBuilder families and hands it to
 * trackEvent. Every event gets the page id through toAccountIdParam; other arguments go through
 * matching to*Param converters, except the block-menu values, which are passed as given. The
 * functions share no state and need no call order. The two mappers at the end turn a pro-status
 * reason and a flow's triggers into event enum values.
 */
package com.evrilin.ui.automations.host

import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toCampaignIdParams
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toCountParam
import com.evrilin.analytics.toHasImageParam
import com.evrilin.analytics.toIndexParam
import com.evrilin.analytics.toIsImageSelectedParam
import com.evrilin.analytics.toNamespaceParam
import com.evrilin.analytics.toSourceParam
import com.evrilin.analytics.toTypeParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.KeyboardTypeBo
import com.evrilin.domain.entity.automation.toDto
import com.evrilin.ui.automations.host.base.domain.FlowValidator
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.BlockTypeParam
import com.mobile.analytics.event.ButtonSettings
import com.mobile.analytics.event.HostScreen
import com.mobile.analytics.event.NodeBlockMenuActionTypeParam
import com.mobile.analytics.event.NodeBlockTypeParam
import com.mobile.analytics.generated.SendMessageNode
import com.mobile.analytics.event.TriggerParam
import com.mobile.analytics.generated.WebviewFlowBuilder

/**
 * The opening event carries the source screen and an optional campaign and namespace. campaignId
 * defaults to null but namespace, declared after it, has no default, so a caller that skips
 * campaignId must pass namespace by name. Null values still go to their converters rather than
 * being left out here.
 */
fun Analytics.trackHostScreenOpened(
    pageId: Page.Id,
    sourceScreen: ScreenName,
    campaignId: Long? = null,
    namespace: String?
) {
    val accountId = pageId.toAccountIdParam()
    trackEvent(
        HostScreen.OpenedEvent(
            accountIdParam = accountId,
            sourceParam = sourceScreen.toSourceParam(),
            campaignIdParam = campaignId.toCampaignIdParams(),
            namespaceParam = namespace.toNamespaceParam()
        )
    )
}

/**
 * This is the click on the default-reply trigger row; turning that trigger on or off is logged by
 * the separate switch events below.
 */
fun Analytics.trackHostScreenDefaultReplyClicked(pageId: Page.Id) {
    trackEvent(
        HostScreen.Triggers.DefaultReplyClickedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackHostScreenTriggersKeywordsClicked(pageId: Page.Id) {
    trackEvent(
        HostScreen.Triggers.Keywords.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackHostScreenTriggersConversationStarterClicked(pageId: Page.Id) {
    trackEvent(
        HostScreen.Triggers.ConversationStarterClickedEvent(pageId.toAccountIdParam())
    )
}

fun Analytics.trackHostScreenTriggersStoryReplyClicked(pageId: Page.Id) {
    trackEvent(
        HostScreen.Triggers.StoryReplyClickedEvent(pageId.toAccountIdParam())
    )
}

/**
 * Switch events come in enabled and disabled pairs for each trigger and take no boolean, so the
 * caller must pick the function that matches the switch's new state.
 */
fun Analytics.trackHostScreenTriggersStoryReplySwitchEnabled(pageId: Page.Id) {
    trackEvent(
        HostScreen.Triggers.StoryReply.SwitchEnabledEvent(pageId.toAccountIdParam())
    )
}

fun Analytics.trackHostScreenTriggersStoryReplySwitchDisabled(pageId: Page.Id) {
    trackEvent(
        HostScreen.Triggers.StoryReply.SwitchDisabledEvent(pageId.toAccountIdParam())
    )
}

fun Analytics.trackHostScreenDefaultReplySwitchEnabled(pageId: Page.Id) {
    trackEvent(
        HostScreen.Triggers.DefaultReply.SwitchEnabledEvent(pageId.toAccountIdParam())
    )
}

fun Analytics.trackHostScreenDefaultReplySwitchDisabled(pageId: Page.Id) {
    trackEvent(
        HostScreen.Triggers.DefaultReply.SwitchDisabledEvent(pageId.toAccountIdParam())
    )
}

fun Analytics.trackHostScreenKeywordsSwitchEnabled(pageId: Page.Id) {
    trackEvent(
        HostScreen.Triggers.Keywords.SwitchEnabledEvent(pageId.toAccountIdParam())
    )
}

fun Analytics.trackHostScreenKeywordsSwitchDisabled(pageId: Page.Id) {
    trackEvent(
        HostScreen.Triggers.Keywords.SwitchDisabledEvent(pageId.toAccountIdParam())
    )
}

fun Analytics.trackHostScreenSendMessageNodeClicked(pageId: Page.Id) {
    trackEvent(
        HostScreen.SendMessageNode.ClickedEvent(pageId.toAccountIdParam())
    )
}

/**
 * The trigger parameter comes from toParam at the end of this file, so a flow with several
 * triggers set logs only the first one in that function's order.
 */
fun Analytics.trackHostScreenPublishClicked(
    pageId: Page.Id,
    triggers: FlowEntity.Triggers?,
    campaignId: Long? = null,
) {
    trackEvent(
        HostScreen.Publish.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            triggerParam = triggers.toParam(),
            campaignIdParam = campaignId.toCampaignIdParams(),
        )
    )
}

/**
 * This event comes from the SendMessageNode family, not HostScreen.SendMessageNode, so it is
 * recorded under a different event name than the host-screen node events.
 */
fun Analytics.trackSendMessageNodeOpened(pageId: Page.Id) {
    trackEvent(
        SendMessageNode.OpenedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackSendMessageNodeSaveClicked(pageId: Page.Id) {
    trackEvent(
        SendMessageNode.Save.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

/**
 * The error event sits in the HostScreen.SendMessageNode family and carries only the account.
 */
fun Analytics.trackHostScreenSendMessageNodeError(pageId: Page.Id) {
    trackEvent(
        HostScreen.SendMessageNode.ErrorEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

/**
 * The closed event takes the same source parameter as the opened event, converted the same way.
 */
fun Analytics.trackHostScreenClosed(pageId: Page.Id, sourceScreen: ScreenName) {
    trackEvent(
        HostScreen.ClosedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            sourceParam = sourceScreen.toSourceParam()
        )
    )
}

/**
 * The keyboard type is read from type.type before conversion. index and count are logged exactly
 * as passed, with no check that index is below count: a caller passing 1 and 3 logs 1 and 3.
 */
fun Analytics.trackHostScreenSendMessageNodeButtonClicked(
    pageId: Page.Id,
    type: KeyboardTypeBo,
    channelId: ChannelId,
    index: Int,
    count: Int
) {
    trackEvent(
        HostScreen.SendMessageNode.Button.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            typeParam = type.type.toTypeParam(),
            channelParam = channelId.toChannelParam(),
            indexParam = index.toIndexParam(),
            countParam = count.toCountParam()
        )
    )
}

fun Analytics.trackHostScreenSendMessageNodeAddTextClicked(pageId: Page.Id) {
    trackEvent(
        HostScreen.SendMessageNodeAddText.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackSendMessageNodeDeleteMessageClicked(pageId: Page.Id) {
    trackEvent(
        SendMessageNode.DeleteMessage.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackSendMessageNodeConfirmDeleteClicked(pageId: Page.Id) {
    trackEvent(
        SendMessageNode.ConfirmDelete.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

/**
 * Same parameters and conversions as the host-screen button click, but this one emits the
 * SendMessageNode.Button event, so a change to one parameter list needs the same change in the
 * other.
 */
fun Analytics.trackSendMessageNodeButtonClicked(
    pageId: Page.Id,
    type: KeyboardTypeBo,
    channelId: ChannelId,
    index: Int,
    count: Int
) {
    trackEvent(
        SendMessageNode.Button.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            typeParam = type.type.toTypeParam(),
            channelParam = channelId.toChannelParam(),
            indexParam = index.toIndexParam(),
            countParam = count.toCountParam()
        )
    )
}

/**
 * Unlike the button-click events, adding a button logs the channel and index but no count.
 */
fun Analytics.trackSendMessageNodeAddButtonClicked(
    pageId: Page.Id,
    channelId: ChannelId,
    index: Int
) {
    trackEvent(
        SendMessageNode.AddButton.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            channelParam = channelId.toChannelParam(),
            indexParam = index.toIndexParam()
        )
    )
}

/**
 * This event class's constructor takes accountId, channel and source, not the *Param names the
 * other ButtonSettings events use, so the named arguments must follow this constructor.
 */
fun Analytics.trackButtonSettingsOpened(
    pageId: Page.Id,
    channelId: ChannelId,
    sourceScreen: ScreenName
) {
    trackEvent(
        ButtonSettings.OpenedEvent(
            accountId = pageId.toAccountIdParam(),
            channel = channelId.toChannelParam(),
            source = sourceScreen.toSourceParam()
        )
    )
}

fun Analytics.trackButtonSettingsSelectTypeClicked(pageId: Page.Id, channelId: ChannelId) {
    trackEvent(
        ButtonSettings.SelectType.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            channelParam = channelId.toChannelParam()
        )
    )
}

/**
 * The empty-URL, empty-title and invalid-URL errors have the same shape; each call logs one error,
 * so input failing two checks needs two calls.
 */
fun Analytics.trackButtonSettingsEmptyUrlError(
    pageId: Page.Id,
    channelId: ChannelId,
) {
    trackEvent(
        ButtonSettings.EmptyUrl.ErrorEvent(
            accountIdParam = pageId.toAccountIdParam(),
            channelParam = channelId.toChannelParam()
        )
    )
}

fun Analytics.trackButtonSettingsEmptyTitleError(
    pageId: Page.Id,
    channelId: ChannelId,
) {
    trackEvent(
        ButtonSettings.EmptyTitle.ErrorEvent(
            accountIdParam = pageId.toAccountIdParam(),
            channelParam = channelId.toChannelParam()
        )
    )
}

fun Analytics.trackButtonSettingsInvalidUrlError(
    pageId: Page.Id,
    channelId: ChannelId,
) {
    trackEvent(
        ButtonSettings.InvalidUrl.ErrorEvent(
            accountIdParam = pageId.toAccountIdParam(),
            channelParam = channelId.toChannelParam()
        )
    )
}

/**
 * Delete and confirm-delete are separate events; a deletion the user backs out of shows up as a
 * delete click with no confirm.
 */
fun Analytics.trackButtonSettingsDeleteButtonClicked(
    pageId: Page.Id,
    channelId: ChannelId,
) {
    trackEvent(
        ButtonSettings.DeleteButton.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            channelParam = channelId.toChannelParam()
        )
    )
}

fun Analytics.trackButtonSettingsConfirmDeleteButtonClicked(
    pageId: Page.Id,
    channelId: ChannelId,
) {
    trackEvent(
        ButtonSettings.ConfirmDeleteButton.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            channelParam = channelId.toChannelParam()
        )
    )
}

fun Analytics.trackButtonSettingsApplyClicked(
    pageId: Page.Id,
    channelId: ChannelId,
) {
    trackEvent(
        ButtonSettings.Apply.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            channelParam = channelId.toChannelParam()
        )
    )
}

/**
 * The closed event takes only the page id, while the opened event also carries channel and source.
 */
fun Analytics.trackButtonSettingsClosed(
    pageId: Page.Id,
) {
    trackEvent(
        ButtonSettings.ClosedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

/**
 * Despite the trackSendMessageNode prefix, the delay events are built from
 * HostScreen.SendMessageNode. Adding a delay logs no channel, while the delay, delay-time and
 * delay-delete clicks do.
 */
fun Analytics.trackSendMessageNodeAddDelayClicked(pageId: Page.Id) {
    trackEvent(
        HostScreen.SendMessageNode.AddDelay.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackSendMessageNodeDelayClicked(pageId: Page.Id, channelId: ChannelId) {
    trackEvent(
        HostScreen.SendMessageNode.Delay.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            channelParam = channelId.toChannelParam()
        )
    )
}

fun Analytics.trackSendMessageNodeDelayTimeClicked(pageId: Page.Id, channelId: ChannelId) {
    trackEvent(
        HostScreen.SendMessageNode.DelayTime.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            channelParam = channelId.toChannelParam()
        )
    )
}

fun Analytics.trackSendMessageNodeDelayDeleteClicked(pageId: Page.Id, channelId: ChannelId) {
    trackEvent(
        HostScreen.SendMessageNode.DelayDelete.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            channelParam = channelId.toChannelParam()
        )
    )
}

/**
 * The delay-is-last error carries only the account, passed by position.
 */
fun Analytics.trackSendMessageNodeDelayIsLastError(pageId: Page.Id) {
    trackEvent(
        HostScreen.SendMessageNode.DelayIsLast.ErrorEvent(
            pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackHostScreenSendMessageNodeAddImageClicked(pageId: Page.Id) {
    trackEvent(HostScreen.SendMessageNode.AddImage.ClickedEvent(pageId.toAccountIdParam()))
}

/**
 * The gallery-closed event records whether an image was picked, through toIsImageSelectedParam.
 */
fun Analytics.trackHostScreenSendMessageNodeImageGalleryClosed(pageId: Page.Id, isImageSelected: Boolean) {
    trackEvent(HostScreen.SendMessageNode.ImageGallery.ClosedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        isImageSelectedParam = isImageSelected.toIsImageSelectedParam()
    ))
}

/**
 * The upload success event and the upload error event below are separate classes; the caller sends
 * one or the other for each upload attempt.
 */
fun Analytics.trackHostScreenSendMessageNodeImageUploaded(pageId: Page.Id) {
    trackEvent(HostScreen.SendMessageNode.ImageUploadedEvent(
        accountIdParam = pageId.toAccountIdParam()
    ))
}

fun Analytics.trackHostScreenSendMessageNodeImageUploadError(pageId: Page.Id) {
    trackEvent(HostScreen.SendMessageNode.ImageUpload.ErrorEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackHostScreenSendMessageNodeImageClicked(pageId: Page.Id) {
    trackEvent(HostScreen.SendMessageNode.Image.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackHostScreenSendMessageNodeImageRetryUploadClicked(pageId: Page.Id) {
    trackEvent(HostScreen.SendMessageNode.ImageRetryUpload.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackHostScreenSendMessageNodeImageReplaceClicked(pageId: Page.Id) {
    trackEvent(HostScreen.SendMessageNode.ImageReplace.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackHostScreenSendMessageNodeImageDeleteClicked(pageId: Page.Id) {
    trackEvent(HostScreen.SendMessageNode.ImageDelete.ClickedEvent(pageId.toAccountIdParam()))
}

/**
 * The discard event records, through toHasImageParam, whether the discarded node had an image.
 */
fun Analytics.trackHostScreenDiscardChangesClicked(pageId: Page.Id, hasImage: Boolean) {
    trackEvent(HostScreen.DiscardChanges.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        hasImageParam = hasImage.toHasImageParam()
    ))
}

/**
 * blockType is already an event enum and is passed on unchanged, so the caller chooses which block
 * type is reported.
 */
fun Analytics.trackSendMessageNodeBlockMenuOpened(
    pageId: Page.Id,
    blockType: NodeBlockTypeParam
) {
    trackEvent(
        HostScreen.SendMessageNode.BlockMenu.OpenedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            nodeBlockTypeParam = blockType
        )
    )
}

/**
 * Both the action and the block type are passed through as given, with the same block type the
 * menu-opened event would log for that block.
 */
fun Analytics.trackSendMessageNodeBlockMenuActionSelected(
    pageId: Page.Id,
    actionType: NodeBlockMenuActionTypeParam,
    blockType: NodeBlockTypeParam
) {
    trackEvent(
        HostScreen.SendMessageNode.BlockMenu.ActionSelectedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            nodeBlockMenuActionTypeParam = actionType,
            nodeBlockTypeParam = blockType
        )
    )
}

fun Analytics.trackHostScreenSendMessageNodeUserInputClicked(pageId: Page.Id) {
    trackEvent(
        HostScreen.SendMessageNode.UserInput.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackHostScreenSendMessageNodeAddUserInputClicked(pageId: Page.Id) {
    trackEvent(
        HostScreen.SendMessageNode.AddUserInput.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

/**
 * The reason is mapped to a block type by toEventBlockTypeParam below; the cancel event that
 * follows uses the same mapping, so both events report the same block for the same reason.
 */
fun Analytics.trackHostScreenProFeatureAlertUpgradeToProClicked(
    pageId: Page.Id,
    reason: FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason
) {
    trackEvent(
        HostScreen.ProFeatureAlert.UpgradeToProClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            blockTypeParam = reason.toEventBlockTypeParam()
        )
    )
}

fun Analytics.trackHostScreenProFeatureAlertCancelClicked(
    pageId: Page.Id,
    reason: FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason
) {
    trackEvent(
        HostScreen.ProFeatureAlert.Cancel.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            blockTypeParam = reason.toEventBlockTypeParam()
        )
    )
}

/**
 * HostScreen.ProFeatureAlert events take this event family's BlockTypeParam: the same three values
 * the built analytics toBlockTypeParam gives the generated family.
 */
private fun FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason.toEventBlockTypeParam(): BlockTypeParam = when (this) {
    // The when is an expression with no else branch, so the compiler makes it cover every Reason,
    // and a new Reason subtype fails to compile until it is mapped here. FennoZa is matched with
    // is, so any instance of that type maps to Feed_comment whatever it holds, while the other two
    // match by equality.
    FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason.UserInput -> BlockTypeParam.User_input
    FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason.KeywordsLimit -> BlockTypeParam.Limit_keywords
    is FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason.FennoZa -> BlockTypeParam.Feed_comment
}

/**
 * The feed-comment trigger follows the other triggers' pattern: a row-click event plus a switch
 * enabled and disabled pair.
 */
fun Analytics.trackHostScreenTriggersFeedCommentClicked(pageId: Page.Id) {
    trackEvent(
        HostScreen.Triggers.FeedComment.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
        )
    )
}

fun Analytics.trackHostScreenTriggersFeedCommentSwitchEnabled(pageId: Page.Id) {
    trackEvent(
        HostScreen.Triggers.FeedComment.SwitchEnabledEvent(pageId.toAccountIdParam())
    )
}

fun Analytics.trackHostScreenTriggersFeedCommentSwitchDisabled(pageId: Page.Id) {
    trackEvent(
        HostScreen.Triggers.FeedComment.SwitchDisabledEvent(pageId.toAccountIdParam())
    )
}

/**
 * The Done click is the only event here from the WebviewFlowBuilder family.
 */
fun Analytics.trackDoneButtonClicked(pageId: Page.Id) {
    trackEvent(WebviewFlowBuilder.Done.ClickedEvent(pageId.toAccountIdParam()))
}

/**
 * The receiver is nullable, so callers can pass triggers that may be null and get None, with no
 * null check of their own.
 */
fun FlowEntity.Triggers?.toParam(): TriggerParam {
    return when {
        // The checks run in order and the first match wins, which gives a single value even when
        // several triggers are set. For example, triggers with defaultReply and keywords both
        // non-null give Default_reply. Triggers with defaultReply null and lanviNia set give
        // Conversation_starters whatever keywords holds. A non-null object with all three null
        // falls to else and gives None, the same as a null receiver.
        this == null -> TriggerParam.None
        defaultReply != null -> TriggerParam.Default_reply
        lanviNia != null -> TriggerParam.Conversation_starters
        keywords != null -> TriggerParam.Keywords
        else -> TriggerParam.None
    }
}
