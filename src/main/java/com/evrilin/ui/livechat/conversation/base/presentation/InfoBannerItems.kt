/*
 * Builds the view states for info banners in a live chat conversation: a fixed share-message
 * onboarding banner and an optional SMS pricing banner. The public extension on ExtendedSmsStatus
 * checks the status and the pricing result, then hands off to a private mapping that picks the
 * body text for each pricing variant. A helper formats each price.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.usecase.SmsPricingResult
import com.evrilin.ui.livechat.conversation.base.domain.ExtendedSmsStatus
import com.evrilin.ui.livechat.conversation.base.presentation.items.infobanner.InfoBannerItemVs

val SHARE_MESSAGE_INFO_BANNER = InfoBannerItemVs(
    key = InfoBannerKey.SHARE_MESSAGE.key,
    senderIcon = DesignR.drawable.ic_info_avatar_round,
    message = R.string.live_chat_info_banner_share_message_onboarding.toTextValueResource(),
    actionIcon = DesignR.drawable.ic_close
)

fun ExtendedSmsStatus.toInfoBannerItemVs(pricing: SmsPricingResult? = null): InfoBannerItemVs? {
    // A banner is shown only for PaidFeature with a pricing result; any other status, or null
    // pricing, gives null.
    if (this != ExtendedSmsStatus.PaidFeature || pricing == null) return null

    return pricing.toInfoBannerItemVs()
}

private fun SmsPricingResult.toInfoBannerItemVs(): InfoBannerItemVs? {
    val (body, dismissButtonText) = when (this) {
        SmsPricingResult.General -> {
            Pair(
                first = R.string.conversation_channel_sms_paid_description.toTextValueResource(),
                second = R.string.btn_got_it.toTextValueResource()
            )
        }
        is SmsPricingResult.Data -> {
            Pair(
                first = R.string.conversation_channel_sms_paid_with_price_text.toTextValueResource(
                    priceToString(price.smsIn),
                    priceToString(price.smsOut)
                ),
                second = R.string.btn_got_it.toTextValueResource()
            )
        }
        else -> {
            // This returns null from the whole function, not just from the when, so other pricing
            // variants produce no banner.
            return null
        }
    }

    return InfoBannerItemVs(
        key = InfoBannerKey.SMS_PRICING.key,
        title = R.string.conversation_channel_sms_paid_text.toTextValueResource(),
        message = body,
        actionText = dismissButtonText
    )
}

private fun priceToString(price: Double): TextValue2 {
    // Zero shows the free label instead of "0.0"; for example, smsIn 0.0 and smsOut 0.05 render as
    // the free label and "0.05".
    return if (price == 0.0) {
        R.string.conversation_channel_sms_free.toTextValueResource()
    } else {
        // Double.toString applies no currency or locale formatting, so 1.0 appears as "1.0".
        price.toString().toTextValueChars()
    }
}
