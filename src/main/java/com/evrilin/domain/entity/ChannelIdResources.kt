package com.evrilin.domain.entity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evrilin.R

/** The channel's outlined (stroked) icon, as the legend rows show it; null for channels that have none. */
@DrawableRes
fun ChannelId.toStrokedIconRes(): Int? = when (this) {
    ChannelId.Email -> R.drawable.ic_email_channel_stroked
    ChannelId.Instagram -> R.drawable.ic_instagram_channel_stroked
    ChannelId.Facebook, ChannelId.FbGuestChat -> R.drawable.ic_messenger_channel_stroked
    ChannelId.Whatsapp -> R.drawable.ic_whatsapp_channel_stroked
    ChannelId.Telegram -> R.drawable.ic_telegram_channel_stroked
    ChannelId.TikTok -> R.drawable.ic_tiktok_channel_stroked
    ChannelId.Sms -> R.drawable.ic_sms_channel_stroked
    ChannelId.System, is ChannelId.Unknown -> null
}

/** The channel's display name; null for channels that have none. */
@StringRes
fun ChannelId.toChannelNameResource(): Int? = when (this) {
    ChannelId.Email -> R.string.channel_email
    ChannelId.Instagram -> R.string.channel_instagram
    ChannelId.Facebook, ChannelId.FbGuestChat -> R.string.channel_facebook
    ChannelId.Whatsapp -> R.string.channel_whatsapp
    ChannelId.Telegram -> R.string.channel_telegram
    ChannelId.TikTok -> R.string.channel_tiktok
    ChannelId.Sms -> R.string.channel_sms
    ChannelId.System, is ChannelId.Unknown -> null
}
