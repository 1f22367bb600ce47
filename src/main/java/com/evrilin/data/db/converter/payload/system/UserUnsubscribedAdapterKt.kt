/*
 * Maps a stored channel name back to its ChannelId by exact, case-sensitive comparison with each
 * constant's name. For example, "Telegram" matches and "telegram" returns null.
 */
@file:JvmName("UserUnsubscribedAdapterKt")

package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.ChannelId

internal fun String.toChannelId(): ChannelId? = when (this) {
    ChannelId.Facebook.name -> ChannelId.Facebook
    ChannelId.Sms.name -> ChannelId.Sms
    ChannelId.Whatsapp.name -> ChannelId.Whatsapp
    ChannelId.Instagram.name -> ChannelId.Instagram
    ChannelId.Telegram.name -> ChannelId.Telegram
    ChannelId.FbGuestChat.name -> ChannelId.FbGuestChat
    else -> null
}
