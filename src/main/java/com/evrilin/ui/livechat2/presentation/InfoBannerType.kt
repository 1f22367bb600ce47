/*
 * Lists the three kinds of info banner in declaration order.
 */
package com.evrilin.ui.livechat2.presentation

enum class InfoBannerType {
    SMS_PRICING,
    CHAT_BOX_ONBOARDING,
    SHARE_MESSAGE,
}
