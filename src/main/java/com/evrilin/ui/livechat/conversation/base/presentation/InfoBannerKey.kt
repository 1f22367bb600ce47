/*
 * Lists the banner kinds, each with the string key used on banner items.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

enum class InfoBannerKey(val key: String) {
    SMS_PRICING(key = "SMS_PRICING"),
    CHAT_BOX_ONBOARDING(key = "CHAT_BOX_ONBOARDING"),
    SHARE_MESSAGE(key = "SHARE_MESSAGE")
}
