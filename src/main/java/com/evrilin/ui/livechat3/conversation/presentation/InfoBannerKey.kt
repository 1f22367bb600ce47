/*
 * Each info banner's key string is the same as its constant's name.
 */
package com.evrilin.ui.livechat3.conversation.presentation

enum class InfoBannerKey(val key: String) {
    SMS_PRICING(key = "SMS_PRICING"),
    CHAT_BOX_ONBOARDING(key = "CHAT_BOX_ONBOARDING"),
    SHARE_MESSAGE(key = "SHARE_MESSAGE"),
}
