/*
 * Maps a channel type string to a ChannelId.
 */
package com.evrilin.domain.entity

import com.evrilin.data.api.dto.TYPES_FB
import com.evrilin.data.api.dto.TYPES_INSTAGRAM
import com.evrilin.data.api.dto.TYPES_SMS
import com.evrilin.data.api.dto.TYPES_TELEGRAM
import com.evrilin.data.api.dto.TYPES_TIKTOK
import com.evrilin.data.api.dto.TYPES_WHATSAPP

/**
 * The lists are tried in order Facebook, SMS, WhatsApp, Instagram, Telegram, TikTok, and the first
 * match wins. Unmatched strings return id, which is null by default.
 */
fun String.toChannelId(id: ChannelId? = null): ChannelId? = when {
    this in TYPES_FB -> ChannelId.Facebook
    this in TYPES_SMS -> ChannelId.Sms
    this in TYPES_WHATSAPP -> ChannelId.Whatsapp
    this in TYPES_INSTAGRAM -> ChannelId.Instagram
    this in TYPES_TELEGRAM -> ChannelId.Telegram
    this in TYPES_TIKTOK -> ChannelId.TikTok
    else -> id
}
