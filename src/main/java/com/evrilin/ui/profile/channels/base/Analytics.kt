/*
 * Turns taps on a profile's channel rows, its action sheet and its long-press menus into typed
 * analytics events and hands each one to Analytics.trackEvent. Every function is an internal
 * extension on Analytics that builds one generated event object and passes it straight on. Domain
 * ids become event parameters through the imported helpers: Page.Id always goes through
 * toAccountIdParam, and User.Id, where one is passed, through toSubIdParam. No state is kept and
 * no call order is needed. The single private helper at the end maps a ChannelBo to a TypeParam,
 * and only the unsubscribe event uses it.
 */
package com.evrilin.ui.profile.channels.base

import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toGuestChatOnlyParam
import com.evrilin.analytics.toParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.analytics.toTypeParam
import com.evrilin.domain.entity.ChannelBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.ActionSheet
import com.mobile.analytics.generated.Channels
import com.mobile.analytics.generated.ProfileChannel
import com.mobile.analytics.generated.TypeParam

/**
 * Reports a tap on the Facebook channel row with two values: the page id as the account parameter
 * and the user id as the sub-id parameter. The SMS, email, WhatsApp, Instagram, Telegram and
 * TikTok row events below are built the same way, so a new two-id channel event can copy this
 * shape.
 */
internal fun Analytics.trackProfileChannelFbItemClicked(
    pageId: Page.Id,
    userId: User.Id,
) = trackEvent(
    ProfileChannel.FbItem.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
    )
)

/**
 * Takes the same two ids as the row event but builds a separate generated event type, FbToDialog,
 * so this action is recorded under its own event and not as another row tap.
 */
internal fun Analytics.trackProfileChannelFbToDialogClicked(
    pageId: Page.Id,
    userId: User.Id,
) = trackEvent(
    ProfileChannel.FbToDialog.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
    )
)

internal fun Analytics.trackProfileChannelSmsItemClicked(
    pageId: Page.Id,
    userId: User.Id,
) = trackEvent(
    ProfileChannel.SmsItem.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
    )
)

internal fun Analytics.trackProfileChannelSmsToDialogClicked(
    pageId: Page.Id,
    userId: User.Id,
) = trackEvent(
    ProfileChannel.SmsToDialog.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
    )
)

internal fun Analytics.trackProfileChannelEmailItemClicked(
    pageId: Page.Id,
    userId: User.Id,
) = trackEvent(
    ProfileChannel.EmailItem.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
    )
)

/**
 * Action-sheet events add a third value beside the account and sub-id pair: the caller's
 * ScreenName, converted by toParam. Callers must therefore know which screen showed the sheet.
 */
internal fun Analytics.trackActionSheetFbCopyClicked(
    pageId: Page.Id,
    userId: User.Id,
    screenName: ScreenName,
) = trackEvent(
    ActionSheet.FbCopy.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
        screenNameParam = screenName.toParam(),
    )
)

internal fun Analytics.trackActionSheetSmsCopyClicked(
    pageId: Page.Id,
    userId: User.Id,
    screenName: ScreenName,
) = trackEvent(
    ActionSheet.SmsCopy.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
        screenNameParam = screenName.toParam(),
    )
)

internal fun Analytics.trackActionSheetEmailCopyClicked(
    pageId: Page.Id,
    userId: User.Id,
    screenName: ScreenName,
) = trackEvent(
    ActionSheet.EmailCopy.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
        screenNameParam = screenName.toParam(),
    )
)

/**
 * This is the only call action in this set. It still uses the three-value action-sheet shape:
 * account, sub-id and screen name.
 */
internal fun Analytics.trackActionSheetSmsCallClicked(
    pageId: Page.Id,
    userId: User.Id,
    screenName: ScreenName,
) = trackEvent(
    ActionSheet.SmsCall.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
        screenNameParam = screenName.toParam(),
    )
)

/**
 * Mirrors the ToDialog events, with the account and sub-id pair only and no screen name.
 */
internal fun Analytics.trackProfileChannelEmailToMailClicked(
    pageId: Page.Id,
    userId: User.Id,
) = trackEvent(
    ProfileChannel.EmailToMail.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
    )
)

/**
 * Unlike the other row events, this one sends no user id. The hasNoParent flag is the only extra
 * value, and toGuestChatOnlyParam converts it into the guest-chat-only parameter, so passing true
 * reports that parameter's true case.
 */
internal fun Analytics.trackProfileChannelGuestItemClicked(
    pageId: Page.Id,
    hasNoParent: Boolean,
) = trackEvent(
    ProfileChannel.GuestItem.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        guestChatOnlyParam = hasNoParent.toGuestChatOnlyParam(),
    )
)

internal fun Analytics.trackProfileChannelAddSmsItemClicked(
    pageId: Page.Id,
) = trackEvent(
    ProfileChannel.AddSmsItem.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
    )
)

internal fun Analytics.trackProfileChannelAddEmailItemClicked(
    pageId: Page.Id,
) = trackEvent(
    ProfileChannel.AddEmailItem.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
    )
)

internal fun Analytics.trackActionSheetSmsEditClicked(
    pageId: Page.Id,
) = trackEvent(
    ActionSheet.SmsEdit.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
    )
)

internal fun Analytics.trackActionSheetEmailEditClicked(
    pageId: Page.Id,
) = trackEvent(
    ActionSheet.EmailEdit.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
    )
)

internal fun Analytics.trackProfileChannelLongPressFbCopyClicked(
    pageId: Page.Id,
) = trackEvent(
    ProfileChannel.LongPress.FbCopy.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
    )
)

internal fun Analytics.trackProfileChannelLongPressSmsCopyClicked(
    pageId: Page.Id,
) = trackEvent(
    ProfileChannel.LongPress.SmsCopy.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
    )
)

internal fun Analytics.trackProfileChannelLongPressEmailCopyClicked(
    pageId: Page.Id,
) = trackEvent(
    ProfileChannel.LongPress.EmailCopy.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
    )
)

/**
 * Takes only the page id, like the add and edit events above.
 */
internal fun Analytics.trackProfileChannelOptInSourceClicked(
    pageId: Page.Id,
) = trackEvent(
    ProfileChannel.OptInSource.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
    )
)

/**
 * The generated constructor here uses the argument names accountId, subId and type, not the
 * ...Param names the other ProfileChannel events use. The type comes from toAnalyticsTypeParam at
 * the end of this file; for example, a ChannelBo.Telegram is sent as "telegram".toTypeParam().
 */
internal fun Analytics.trackProfileChannelUnsubscribeFromChannelRequested(
    pageId: Page.Id,
    userId: User.Id,
    channel: ChannelBo,
) = trackEvent(
    ProfileChannel.UnsubscribeFromChannelRequestedEvent(
        accountId = pageId.toAccountIdParam(),
        subId = userId.toSubIdParam(),
        type = channel.toAnalyticsTypeParam(),
    )
)

/**
 * Sends the page id and the user id, unlike the page-only long-press events for Facebook, SMS and
 * email.
 */
internal fun Analytics.trackProfileChannelLongPressWhatsAppCopyClicked(
    pageId: Page.Id,
    userId: User.Id,
) = trackEvent(
    ProfileChannel.LongPress.WhatsAppCopy.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
    )
)

internal fun Analytics.trackProfileChannelLongPressInstagramCopyClicked(
    pageId: Page.Id,
    userId: User.Id,
) = trackEvent(
    ProfileChannel.LongPress.InstagramCopy.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
    )
)

internal fun Analytics.trackProfileChannelLongPressTelegramCopyClicked(
    pageId: Page.Id,
    userId: User.Id,
) = trackEvent(
    ProfileChannel.LongPress.TelegramCopy.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
    )
)

/**
 * The function name spells TikTok, but the generated class spells TiktokCopy, so a search must try
 * both spellings.
 */
internal fun Analytics.trackProfileChannelLongPressTikTokCopyClicked(
    pageId: Page.Id,
    userId: User.Id,
) = trackEvent(
    ProfileChannel.LongPress.TiktokCopy.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
    )
)

/**
 * Same account and sub-id shape as the Facebook row event, under the WhatsApp row event type.
 */
internal fun Analytics.trackProfileChannelWhatsAppItemClicked(
    pageId: Page.Id,
    userId: User.Id,
) = trackEvent(
    ProfileChannel.WhatsAppItem.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
    )
)

/**
 * The ToDialog events for WhatsApp, Instagram, Telegram and TikTok that follow all pass the
 * account and sub-id pair and nothing else.
 */
internal fun Analytics.trackProfileChannelWhatsAppToDialogClicked(
    pageId: Page.Id,
    userId: User.Id,
) = trackEvent(
    ProfileChannel.WhatsAppToDialog.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
    )
)

internal fun Analytics.trackProfileChannelInstagramToDialogClicked(
    pageId: Page.Id,
    userId: User.Id,
) = trackEvent(
    ProfileChannel.InstagramToDialog.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
    )
)

internal fun Analytics.trackProfileChannelTelegramToDialogClicked(
    pageId: Page.Id,
    userId: User.Id,
) = trackEvent(
    ProfileChannel.TelegramToDialog.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
    )
)

/**
 * As with the long-press event, the function says TikTok while the generated event is
 * TiktokToDialog.
 */
internal fun Analytics.trackProfileChannelTikTokToDialogClicked(
    pageId: Page.Id,
    userId: User.Id,
) = trackEvent(
    ProfileChannel.TiktokToDialog.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
    )
)

/**
 * The action-sheet copy events for WhatsApp, Instagram, Telegram and TikTok repeat the SMS and
 * email copy shape: account, sub-id and screen name from toParam.
 */
internal fun Analytics.trackActionSheetWhatsAppCopyClicked(
    pageId: Page.Id,
    userId: User.Id,
    screenName: ScreenName,
) = trackEvent(
    ActionSheet.WhatsAppCopy.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
        screenNameParam = screenName.toParam(),
    )
)

internal fun Analytics.trackActionSheetInstagramCopyClicked(
    pageId: Page.Id,
    userId: User.Id,
    screenName: ScreenName,
) = trackEvent(
    ActionSheet.InstagramCopy.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
        screenNameParam = screenName.toParam(),
    )
)

internal fun Analytics.trackActionSheetTelegramCopyClicked(
    pageId: Page.Id,
    userId: User.Id,
    screenName: ScreenName,
) = trackEvent(
    ActionSheet.TelegramCopy.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
        screenNameParam = screenName.toParam(),
    )
)

/**
 * Uses the generated ActionSheet.TiktokCopy despite the TikTok spelling in the function name.
 */
internal fun Analytics.trackActionSheetTikTokCopyClicked(
    pageId: Page.Id,
    userId: User.Id,
    screenName: ScreenName,
) = trackEvent(
    ActionSheet.TiktokCopy.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
        screenNameParam = screenName.toParam(),
    )
)

/**
 * The Instagram, Telegram and TikTok row events below send the account and sub-id pair only, with
 * no screen name.
 */
internal fun Analytics.trackProfileChannelInstagramItemClicked(
    pageId: Page.Id,
    userId: User.Id,
) = trackEvent(
    ProfileChannel.InstagramItem.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
    )
)

internal fun Analytics.trackProfileChannelTelegramItemClicked(
    pageId: Page.Id,
    userId: User.Id,
) = trackEvent(
    ProfileChannel.TelegramItem.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
    )
)

/**
 * This function's own name spells Tiktok, unlike the TikTok spelling used by the long-press,
 * dialog and action-sheet functions above.
 */
internal fun Analytics.trackProfileChannelTiktokItemClicked(
    pageId: Page.Id,
    userId: User.Id,
) = trackEvent(
    ProfileChannel.TiktokItem.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
    )
)

/**
 * Builds an event from the generated Channels group, not ProfileChannel or ActionSheet. Its
 * constructor takes accountId, subId and screenName, so the values are the same as an action-sheet
 * event but the argument names have no Param suffix.
 */
internal fun Analytics.trackChannelsEmailClicked(
    pageId: Page.Id,
    userId: User.Id,
    screenName: ScreenName,
) = trackEvent(
    Channels.Email.ClickedEvent(
        accountId = pageId.toAccountIdParam(),
        subId = userId.toSubIdParam(),
        screenName = screenName.toParam(),
    )
)

/**
 * Because this is a when expression with no else branch, the compiler requires a branch for every
 * ChannelBo subtype. Adding a channel type therefore fails to compile until a lowercase string is
 * added here. Each branch wraps a fixed literal with toTypeParam; for example, ChannelBo.Guest
 * becomes "guest".
 */
private fun ChannelBo.toAnalyticsTypeParam(): TypeParam = when (this) {
    is ChannelBo.Facebook -> "facebook".toTypeParam()
    is ChannelBo.Sms -> "sms".toTypeParam()
    is ChannelBo.Email -> "email".toTypeParam()
    is ChannelBo.Guest -> "guest".toTypeParam()
    is ChannelBo.WhatsApp -> "whatsapp".toTypeParam()
    is ChannelBo.Instagram -> "instagram".toTypeParam()
    is ChannelBo.Telegram -> "telegram".toTypeParam()
    is ChannelBo.TikTok -> "tiktok".toTypeParam()
}
