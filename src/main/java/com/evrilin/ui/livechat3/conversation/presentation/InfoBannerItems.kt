/*
 * Builds view states for the conversation screen's info banners: a fixed share-message onboarding
 * banner and an SMS pricing banner. The pricing banner comes only from a PaidFeature status with a
 * non-null pricing result. A General result gives a generic paid description. A Data result puts
 * the incoming and outgoing SMS prices into the message text. Any other result gives no banner.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.R
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.usecase.SmsPricingResult
import com.evrilin.ui.livechat3.conversation.domain.ExtendedSmsStatus
import com.evrilin.ui.livechat3.conversation.presentation.items.infobanner.InfoBannerItemVs

val SHARE_MESSAGE_INFO_BANNER = InfoBannerItemVs(
    key = InfoBannerKey.SHARE_MESSAGE.key,
    message = R.string.live_chat_info_banner_share_message_onboarding.toTextValueResource(),
    icon = R.drawable.ic_search_conversations,
    darkIcon = R.drawable.ic_search_conversations_night,
)

/**
 * Returns null for any status other than PaidFeature, and whenever pricing is null.
 */
fun ExtendedSmsStatus.toInfoBannerItemVs(pricing: SmsPricingResult? = null): InfoBannerItemVs? = when {
    this == ExtendedSmsStatus.PaidFeature && pricing != null -> pricing.toInfoBannerItemVs()
    else -> null
}

private fun SmsPricingResult.toInfoBannerItemVs(): InfoBannerItemVs? {
    // Any result other than General or Data returns null straight from the function, so no banner
    // is built.
    val text = when (this) {
        SmsPricingResult.General -> R.string.conversation_channel_sms_paid_description.toTextValueResource()
        is SmsPricingResult.Data -> R.string.conversation_channel_sms_paid_with_price_text.toTextValueResource(
            price.smsIn.priceToString(),
            price.smsOut.priceToString(),
        )
        else -> return null
    }

    // The banner can be dismissed and has a "got it" action; its key is the SMS_PRICING key.
    return InfoBannerItemVs(
        key = InfoBannerKey.SMS_PRICING.key,
        isDismissAvailable = true,
        title = R.string.conversation_channel_sms_paid_text.toTextValueResource(),
        message = text,
        actionText = R.string.btn_got_it.toTextValueResource(),
    )
}

// A zero price is shown as "free" instead of the number.
private fun Double.priceToString(): TextValue2 = when (this) {
    // For example, 0.0 shows the "free" string, while 0.05 shows the characters "0.05" from
    // Double.toString.
    0.0 -> R.string.conversation_channel_sms_free.toTextValueResource()
    else -> toString().toTextValueChars()
}
