/*
 * Picks the colour palette for a conversation from its channel, so the chat UI is themed per
 * messaging platform. Six channel types map to their own palettes, and any other ChannelId falls
 * back to the Facebook palette.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.livechat.common.presentation.theme.FacebookLiveChatColors
import com.evrilin.ui.livechat.common.presentation.theme.InstagramLiveChatColors
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatColors
import com.evrilin.ui.livechat.common.presentation.theme.SmsLiveChatColors
import com.evrilin.ui.livechat.common.presentation.theme.TelegramLiveChatColors
import com.evrilin.ui.livechat.common.presentation.theme.TikTokLiveChatColors
import com.evrilin.ui.livechat.common.presentation.theme.WhatsappLiveChatColors

fun ChannelId.toLiveChatColors(): LiveChatColors {
    // Because of the else branch, a new ChannelId subtype needs no change here to compile and gets
    // FacebookLiveChatColors until it is given its own case.
    return when (this) {
        is ChannelId.Telegram -> TelegramLiveChatColors
        is ChannelId.Instagram -> InstagramLiveChatColors
        is ChannelId.Facebook -> FacebookLiveChatColors
        is ChannelId.Sms -> SmsLiveChatColors
        is ChannelId.Whatsapp -> WhatsappLiveChatColors
        is ChannelId.TikTok -> TikTokLiveChatColors
        else -> FacebookLiveChatColors
    }
}
