/*
 * Picks the colour theme for a conversation from its channel type, so each supported messenger
 * gets its own palette.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.livechat2.presentation.theme.FacebookLiveChatColors
import com.evrilin.ui.livechat2.presentation.theme.InstagramLiveChatColors
import com.evrilin.ui.livechat2.presentation.theme.LiveChatColors
import com.evrilin.ui.livechat2.presentation.theme.SmsLiveChatColors
import com.evrilin.ui.livechat2.presentation.theme.TelegramLiveChatColors
import com.evrilin.ui.livechat2.presentation.theme.WhatsappLiveChatColors

fun ChannelId.toLiveChatColors(): LiveChatColors {
    // Any ChannelId subtype not listed here falls back to the Facebook palette, not to an error.
    return when (this) {
        is ChannelId.Telegram -> TelegramLiveChatColors
        is ChannelId.Instagram -> InstagramLiveChatColors
        is ChannelId.Facebook -> FacebookLiveChatColors
        is ChannelId.Sms -> SmsLiveChatColors
        is ChannelId.Whatsapp -> WhatsappLiveChatColors
        else -> FacebookLiveChatColors
    }
}
