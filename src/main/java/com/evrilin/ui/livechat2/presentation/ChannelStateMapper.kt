/*
 * Maps SMS channel state and pricing into an ExtendedSMSStatus and, for paid SMS, into an info
 * banner view state. Status mapping checks page settings first, then the conversation's channel
 * status, and pricing only refines the Ok case. The banner builders turn a PaidFeature status plus
 * pricing into a banner with prices and a "got it" button. A fixed banner for message sharing is
 * also defined here.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.R
import com.evrilin.common.presentation.infobanner.InfoBannerVs
import com.evrilin.design.base.group.card.CardGroup
import com.evrilin.design.base.group.card.NestedCardGroup
import com.evrilin.design.base.randomId
import com.evrilin.design.component.button.Size
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.isPro
import com.evrilin.domain.usecase.SmsPricingResult
import com.evrilin.ui.livechat3.conversation.presentation.InfoBannerKey

/**
 * Order matters: a page without Pro yields UpgradeToPro even if SMS is off or the contact has not
 * opted in, and SMS being off outranks any per-conversation status.
 */
fun Conversation.Channel.Sms.Status.toExtendedStatus(page: Page, pricing: SmsPricingResult? = null): ExtendedSMSStatus = when {
    !page.proStatus.isPro() -> ExtendedSMSStatus.UpgradeToPro
    !page.channels.sms.turnedOn -> ExtendedSMSStatus.TurnedOff
    this is Conversation.Channel.Sms.Status.NoOptIn -> ExtendedSMSStatus.NoOptIn
    // Without pricing Ok stays Ok; General or Data pricing turns it into PaidFeature, so callers
    // must pass pricing for the paid banner to appear.
    this is Conversation.Channel.Sms.Status.Ok ->
        if (pricing == null) ExtendedSMSStatus.Ok
        else pricing.toExtendedStatus()
    this is Conversation.Channel.Sms.Status.Unknown -> ExtendedSMSStatus.Unknown
    else -> ExtendedSMSStatus.Unknown
}

/**
 * Any other pricing result counts as free and keeps the status Ok.
 */
private fun SmsPricingResult.toExtendedStatus(): ExtendedSMSStatus = when (this) {
    SmsPricingResult.General,
    is SmsPricingResult.Data -> ExtendedSMSStatus.PaidFeature
    else -> ExtendedSMSStatus.Ok
}

/**
 * Built once at load time, so its random group id is shared by every use of this banner.
 */
val SHARE_MESSAGE_INFO_BANNER = InfoBannerVs(
    payload = InfoBannerType.SHARE_MESSAGE,
    group = NestedCardGroup(randomId(), card = CardGroup(color = ColorValue.NoColor, marginTop = -8, marginBottom = 16)),
    key = InfoBannerKey.SHARE_MESSAGE.key,
    title = R.string.live_chat_info_banner_share_message_onboarding.toTextValueResource(),
    actionButtonVs = null,
    icon = R.drawable.ic_warning.toImageValue(),
    backgroundColor = com.evrilin.design.R.color.branded_blue_100
)

/**
 * Only PaidFeature yields a banner, and only when pricing is given and maps to a title; every
 * other status returns null.
 */
fun ExtendedSMSStatus.toInfoBannerVs(pricing: SmsPricingResult? = null, key: String? = null): InfoBannerVs? =
    when (this) {
        ExtendedSMSStatus.PaidFeature -> pricing?.toInfoBannerVs(key)
        else -> null
    }

/**
 * General pricing gets a generic HTML description, Data fills in inbound and outbound prices, and
 * any other result returns null with no banner.
 */
private fun SmsPricingResult.toInfoBannerVs(key: String? = null): InfoBannerVs? {
    val title = when (this) {
        SmsPricingResult.General -> R.string.conversation_channel_sms_paid_description.toTextValueResource(isHtml = true)
        is SmsPricingResult.Data -> R.string.conversation_channel_sms_paid_with_price_text.toTextValueResource(
            priceToString(price.smsIn),
            priceToString(price.smsOut)
        )
        else -> return null
    }
    return InfoBannerVs(
        payload = InfoBannerType.SMS_PRICING,
        group = NestedCardGroup(randomId(), card = CardGroup(color = ColorValue.NoColor, marginTop = -8, marginBottom = 16)),
        key = key,
        actionButtonVs = TextButtonVs(
            text = R.string.btn_got_it.toTextValueResource(),
            size = Size.SMALL
        ),
        title = title,
        subtitle = R.string.conversation_channel_sms_paid_text.toTextValueResource(),
        backgroundColor = R.color.background_always_warning
    )
}

/**
 * Exactly zero shows the free label; otherwise the raw Double is printed as is, so 0.05 shows as
 * "0.05" and 1.0 as "1.0".
 */
private fun priceToString(value: Double): TextValue {
    return if (value == 0.0) R.string.conversation_channel_sms_free.toTextValueResource()
    else "$value".toTextValueChars()
}
