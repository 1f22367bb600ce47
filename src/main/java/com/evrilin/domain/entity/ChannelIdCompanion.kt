/*
 * Maps a channel name string to its ChannelId.
 */
package com.evrilin.domain.entity

object ChannelIdCompanion {
    /**
     * Matching is exact and case-sensitive against each channel's name, and "default" is folded
     * into Facebook. A null or unrecognised name becomes Unknown, which keeps the given text.
     */
    fun findChannelId(channel: String?): ChannelId {
        return when (channel) {
            ChannelId.Facebook.name -> ChannelId.Facebook
            ChannelId.Sms.name -> ChannelId.Sms
            ChannelId.Whatsapp.name -> ChannelId.Whatsapp
            ChannelId.Instagram.name -> ChannelId.Instagram
            ChannelId.Telegram.name -> ChannelId.Telegram
            ChannelId.TikTok.name -> ChannelId.TikTok
            ChannelId.FbGuestChat.name -> ChannelId.FbGuestChat
            ChannelId.Email.name -> ChannelId.Email
            // "default" is treated as Facebook
            "default" -> ChannelId.Facebook
            else -> ChannelId.Unknown(channel.orEmpty())
        }
    }
}
